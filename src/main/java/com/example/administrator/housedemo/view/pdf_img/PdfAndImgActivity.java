/*
 * Displays a document in a WebView: type 1 opens a PDF through the bundled pdf.html asset page,
 * and type 2 shows HTML or an image from path. The toolbar operate icon first asks for storage
 * permission, then offers send, save or cancel. Remote paths, meaning any containing "http", are
 * downloaded and saved through HttpOkhUtils before being shared or confirmed with a toast. Local
 * paths are shared directly. A loading dialog covers page loads and downloads and is dismissed
 * from the WebView and download callbacks.
 */
package com.example.administrator.housedemo.view.pdf_img;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.featuer.base.BaseActivity;
import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.featuer.custom.ThreadManager;
import com.example.administrator.housedemo.featuer.dialog.CommonDialog;
import com.example.administrator.housedemo.featuer.info.RxPermissionsUtils;
import com.example.administrator.housedemo.featuer.info.download_file.HttpOkhUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class PdfAndImgActivity extends BaseActivity {
    @BindView(R.id.web_pdfImg)
    WebView webPdfImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_operate)
    ImageView imgOperate;
    /**
     * For type 1 a document location appended to the asset page URL; for type 2 HTML markup or a
     * location, rewritten before loading.
     */
    public String path;
    /**
     * -1 when the extra is absent; then neither load branch runs.
     */
    public int type;
    /**
     * Also the prefix of the names given to downloaded files.
     */
    public String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_img);
        ButterKnife.bind(this);
        imgOperate.setVisibility(View.VISIBLE);
        path = getIntent().getStringExtra("PdfAndImgPath");
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("PdfAndImgName");
        toolbarTitle.setText(name);
        initWebView();
    }

    public void initWebView() {
        // Dismissed by the WebViewClient callbacks set at the end of this method.
        showLoadingDialog();
        WebSettings webSettings = webPdfImg.getSettings();
        webPdfImg.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        // File-URL access is granted only for type 1, whose content is an asset page opened from a
        // file URL.
        webSettings.setAllowFileAccessFromFileURLs(type == 1);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowUniversalAccessFromFileURLs(type == 1);
        webPdfImg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (type == 1) {
            // The document location becomes the query string of the asset page URL.
            webPdfImg.loadUrl("file:///android_asset/pdf.html?" + path);
        } else if (type == 2) {
            // Each <img tag gets an inline style that caps its width at the view, so <img src=x>
            // becomes <img style="max-width:100%;height:auto" src=x>.
            path = path.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            webPdfImg.loadDataWithBaseURL(null, path, "text/html", "utf-8", null);
            if (path.contains("http"))
                webPdfImg.loadUrl(path);
            else
                webPdfImg.loadUrl("file://" + path);
        }
        // Both page completion and a load error dismiss the loading dialog.
        webPdfImg.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disMissLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                disMissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.img_tool_back, R.id.img_operate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_tool_back:
                finish();
                break;
            case R.id.img_operate:
                showOperateDialog();
                break;
        }
    }

    public void showOperateDialog() {
        // The share, save or cancel dialog is built only inside checkAgree, once permissionSave
        // has reported the permission as granted.
        RxPermissionsUtils rxPermissionsUtils = new RxPermissionsUtils(this, new RxPermissionsUtils.CallBackPermission() {
            @Override
            public void checkAgree() {
                CommonDialog commonDialog = new CommonDialog(new String[]{"发送给朋友", "保存到本地", "取消"}, PdfAndImgActivity.this, new CommonDialog.CommonBack() {
                    @Override
                    public void check1() {
                        // Send: remote content is downloaded first and then shared; a local path
                        // is shared directly.
                        if (path.contains("http"))
                            downloadFile(true);
                        else
                            shareFile(path);
                    }

                    @Override
                    public void check2() {
                        // Save: only remote content is downloaded; a local path just shows the
                        // saved-location toast.
                        if (path.contains("http"))
                            downloadFile(false);
                        else
                            MyUtils.showErrToast(PdfAndImgActivity.this, "图片已保存到相册中,您也可以到文件管理/house/img文件夹中查看");
                    }

                    @Override
                    public void check3() {

                    }
                });
                commonDialog.show();
            }
        });
        rxPermissionsUtils.permissionSave();
    }

    /**
     * isOpen true shares the saved file; false shows a toast naming the folder. Work that touches
     * the UI is posted through ThreadManager.mainThreadExecutor.
     */
    public void downloadFile(boolean isOpen) {
        showLoadingDialog();
        try {
            HttpOkhUtils.getInstance().download(path, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    disMissLoadingDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (type == 1) {
                        // The name is name, then current milliseconds, then ".pdf": name "Plan" at
                        // 1000 ms gives "Plan1000.pdf", so repeated saves do not collide. The same
                        // name is joined to Constant.pdfPath when sharing.
                        String pdfPath = name + System.currentTimeMillis() + ".pdf";
                        // When saving fails, no share or toast follows; only the dialog is
                        // dismissed below.
                        if (HttpOkhUtils.savePdf(response, pdfPath)) {
                            ThreadManager.mainThreadExecutor(new Runnable() {
                                @Override
                                public void run() {
                                    if (isOpen) {
                                        shareFile(Constant.pdfPath + "/" + pdfPath);
                                    } else {
                                        MyUtils.showErrToast(PdfAndImgActivity.this, "文件保存成功，您可以到文件管理/house/pdf文件夹中查看");
                                    }
                                }
                            });
                        }
                    } else if (type == 2) {
                        // Images follow the same naming with ".JPEG" and are shared from
                        // Constant.picCachePath.
                        String imgPath = name + System.currentTimeMillis() + ".JPEG";
                        if (HttpOkhUtils.saveImg(PdfAndImgActivity.this, response, imgPath)) {
                            ThreadManager.mainThreadExecutor(new Runnable() {
                                @Override
                                public void run() {
                                    if (isOpen) {
                                        shareFile(Constant.picCachePath + "/" + imgPath);
                                    } else {
                                        MyUtils.showErrToast(PdfAndImgActivity.this, "图片已保存到相册中,您也可以到文件管理/house/img文件夹中查看");
                                    }
                                }
                            });
                        }
                    }
                    // Runs after either branch whatever the save outcome, and for any other type.
                    disMissLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            disMissLoadingDialog();
        }
    }

    /**
     * This parameter shadows the path field. From API N a content URI comes from FileProvider with
     * the authority given by MyUtils; older versions use a plain file URI.
     */
    public void shareFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String AUTHORITY = MyUtils.getFileProviderName(PdfAndImgActivity.this);
                    uri = FileProvider.getUriForFile(PdfAndImgActivity.this, AUTHORITY, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                // The MIME type follows type: PDF for 1, any image otherwise.
                if (type == 1)
                    share_intent.setType("application/pdf");
                else
                    share_intent.setType("image/*");// 分享图片
                // Restricts the share to one fixed app package; the chooser shows only that
                // target.
                share_intent.setPackage("com.tencent.mm");
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share_intent, "分享"));

            } else {
                // A missing file produces a toast and no share.
                MyUtils.showErrToast(PdfAndImgActivity.this, "没有找到要分享的文件");
            }
        } catch (Exception e) {
            e.printStackTrace();
            disMissLoadingDialog();
        } finally {
            // Runs on every path, so the loading dialog left open by downloadFile's share branch
            // is dismissed here too.
            disMissLoadingDialog();
        }
    }
}
