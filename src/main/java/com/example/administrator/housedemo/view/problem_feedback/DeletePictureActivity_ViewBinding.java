/*
 * Binds the delete-picture screen's views to its activity. It looks up the required picture view,
 * casts it into img_picture and routes debounced clicks on the picture and the delete icon to
 * pictureClick and deleteClick. It keeps both views so unbind can detach their listeners.
 */
package com.example.administrator.housedemo.view.problem_feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

public class DeletePictureActivity_ViewBinding<T extends DeletePictureActivity> implements Unbinder {
  /**
   * target is null after unbind, and that null is what makes a second unbind throw
   * IllegalStateException.
   */
  protected T target;

  private View imgPictureView;

  private View imgDeleteView;

  public DeletePictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_picture, "field 'img_picture' and method 'pictureClick'");
    target.img_picture = Utils.castView(view, R.id.img_picture, "field 'img_picture'", ImageView.class);
    // The picture is both a field and a click target, so one lookup serves both.
    imgPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'deleteClick'");
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_picture = null;

    imgPictureView.setOnClickListener(null);
    imgPictureView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;

    this.target = null;
  }
}
