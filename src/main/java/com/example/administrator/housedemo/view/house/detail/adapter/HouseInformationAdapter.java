/*
 * Lists HTML text snippets, one per row, and marks rows whose text does not fit. After each bind,
 * a one-shot layout listener compares the text's single-line width with the view width minus 10dp.
 * When the text does not fit, it shows the ellipsis icon and makes the text open
 * TextViewDetailActivity, passing id as the "HouseInfoResponse" extra.
 */
package com.example.administrator.housedemo.view.house.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.textview_detail.TextViewDetailActivity;

import java.util.List;

/**
 * <p>描述：房源信息adapter</p>
 */
public class HouseInformationAdapter extends RecyclerView.Adapter<HouseInformationAdapter.InformationHolder> {
    LayoutInflater inflater;
    Context context;
    List<String> list;
    /**
     * Stays 0 when the two-argument constructor is used, so the detail screen then receives 0.
     */
    int id;
    public HouseInformationAdapter(List<String> list, Context context) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }
    public HouseInformationAdapter(List<String> list, Context context,int id) {
        this.context = context;
        this.list = list;
        this.id = id;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public InformationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationHolder(inflater.inflate(R.layout.item_information_list, parent, false));
    }

    @Override
    public void onBindViewHolder(InformationHolder holder, final int position) {
        // Reset on every bind, because a recycled holder may still show the icon and open the
        // detail screen from an earlier item.
        holder.img_ellipsize.setVisibility(View.GONE);
        holder.tv_information.setOnClickListener(null);
        // Each string is parsed as HTML, so tags in the data style the text instead of being shown
        // as is.
        holder.tv_information.setText(Html.fromHtml(list.get(position)));
        TvOverFlowed(holder.tv_information, holder.img_ellipsize);

    }
    /**
     * TextView 测量是否溢出
     *
     * @param textView
     */
    private void TvOverFlowed(final TextView textView, final View img) {
        final ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the measurement runs once per
                // bind. Without this, every later layout pass would repeat the check and set the
                // click listener again.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: if the view is 300px wide and dip2px gives 30, the available width is
                // 270. A text measuring 280 then meets the >= test and counts as overflowing.
                double TvWidth = textView.getWidth() - MyUtils.dip2px(context, 10);
                // measureText gives the width of the whole text laid out on one line. This is the
                // value compared against the available width, not a count of wrapped lines.
                double TvWidth1 = textView.getPaint().measureText(textView.getText().toString());//文字宽度
                if (TvWidth1 >= TvWidth) {
                    img.setVisibility(View.VISIBLE);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击跳转详情页面
                            Intent intent = new Intent(context,TextViewDetailActivity.class);
                            // The id is the adapter-wide value, not per row, so every overflowing
                            // row opens the detail screen with the same extra.
                            intent.putExtra("HouseInfoResponse",id);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        });
    }




    @Override
    public int getItemCount() {
        // Row count follows the list passed in at construction.
        return list.size();
    }

    class InformationHolder extends RecyclerView.ViewHolder{
        TextView tv_information;
        ImageView img_ellipsize;

        public InformationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
