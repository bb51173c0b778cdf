/*
 * Collects an order evaluation made of a star score, a text and up to three cropped photos, then
 * posts it to the merchant service. Tapping an image view sets curPic and opens the source dialog.
 * The camera or gallery result goes through a 150 by 150 crop and lands in setPicToView, which
 * caches the bitmap under evapic plus the slot number and raises lastPic. Submit validates the
 * input and posts the signed evaluation; its success reply supplies the id that upAllPic uses to
 * post each cached photo. The page closes when an evaluation with no photos succeeds, or when the
 * reply for slot lastPic arrives, and onDestroy cancels every request tagged with this activity.
 */
package com.alrono.YunGJSH.activity.caigou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alrono.YunGJSH.R;
import com.alrono.YunGJSH.Urlset.Urlset;
import com.alrono.YunGJSH.helper.ActivityManage;
import com.alrono.YunGJSH.helper.Base64;
import com.alrono.YunGJSH.helper.CipherUtil;
import com.alrono.YunGJSH.helper.NewsImageCache;
import com.alrono.YunGJSH.helper.SingleRequestQueue;
import com.alrono.YunGJSH.mydialog.CustomProgressDialog;
import com.alrono.YunGJSH.tool.MyLog;
import com.alrono.YunGJSH.tool.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for view clicks, for the upload-method dialog and for the rating
 * bar; the two onClick overloads are told apart by their parameter types.
 */
public class ServeEvaluation extends Activity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, DialogInterface.OnClickListener {
    private LinearLayout llBackPage;
    private Tools tools;
    private CustomProgressDialog dialog;
    private RequestQueue queue;
    private String orderId;
    private Button btnSubmit;
    private TextView tvTaste;
    private RatingBar barTaste;
    private EditText etContent;
    /**
     * Star score as a whole number; it stays 0 until the bar changes, and isLegal refuses 0.
     */
    private int taste = 0;
    private String strContent;
    private ProgressDialog pDialog;
    private String did;
    private ImageView iv1, iv2, iv3;
    /**
     * Dialog items in order: index 0 starts the camera and index 1 the gallery in the dialog
     * onClick.
     */
    private String[] names = {"拍照上传", "本地上传"};
    private AlertDialog upImgDialog;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serveevaluation);
        ActivityManage.getInstance().addActivity(this);

        initComponent();
        // imgName is a field initializer, so it is already set here even though it is declared
        // further down; fileUrl is a directory named evapic under the cache folder, and the camera
        // later writes a file also named evapic inside it.
        fileUrl = Urlset.cacheFile + File.separator + imgName;
        file = new File(fileUrl);
        // mkdir creates only this last directory level and does not create missing parents.
        if (!file.exists()) {
            file.mkdir();
        }
    }

    private void initComponent() {
        dialog = CustomProgressDialog.createDialog(this);
        queue = SingleRequestQueue.getRequestQueue(this);
        tools = Tools.getInstance(this);

        llBackPage = (LinearLayout) findViewById(R.id.ll_backpage);
        llBackPage.setOnClickListener(this);

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("正在上传中，请稍后...");
        pDialog.setCancelable(false);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing; both values are sent unchanged in
        // the evaluation request.
        orderId = intent.getStringExtra("id");
        did = intent.getStringExtra("did");

        tvTaste = (TextView) findViewById(R.id.tv_taste_score);
        barTaste = (RatingBar) findViewById(R.id.rb_eva_taste);
        barTaste.setOnRatingBarChangeListener(this);

        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        //弹出对话框
        builder = new AlertDialog.Builder(this);
        // The activity itself is the items listener, so a choice arrives in
        // onClick(DialogInterface, int) with which as the index into names; the dialog is built
        // once and reused for all three slots.
        builder.setTitle("上传图片方式").setItems(names, this);
        upImgDialog = builder.create();

        etContent = (EditText) findViewById(R.id.et_content);
    }

    /**
     * The same fields go both into a list of key=value strings for the signature and into the JSON
     * body. One timestamp is shared by the signature, the body and the user-agent header, and the
     * reply is handled by the success listener with type 0.
     */
    private void submitData() {
        if (tools.checkNetwork()) {
            List<String> sigList = new ArrayList<>();
            // Whole seconds, e.g. 12345678 ms becomes "12345".
            String timestamp = System.currentTimeMillis() / 1000 + "";

            sigList.add("channel=" + "YOUR_CHANNEL_ID");
            sigList.add("token=" + tools.getSpContent("token"));
            sigList.add("order_id=" + orderId);
            sigList.add("app_ver=" + Urlset.appVer);
            sigList.add("content=" + strContent);
            sigList.add("did=" + did);
            sigList.add("star=" + taste);
            sigList.add("nickname=" + Urlset.mername);
            sigList.add("timestamp=" + timestamp);

            // packageStringToUrl joins the list, the sign key is appended, and
            // CipherUtil.generatePassword hashes the result, which is lowercased when stored as
            // sig. The body values must match the signed values, so a field changed in one list
            // must change in the other.
            String url = tools.packageStringToUrl(sigList);
            String md5 = url + "YOUR_SIGN_KEY";
            String sig = CipherUtil.generatePassword(md5.trim());

            JSONObject object = new JSONObject();
            try {
                object.put("sig", sig.toLowerCase());
                object.put("token", tools.getSpContent("token"));
                object.put("order_id", orderId);
                object.put("channel", "YOUR_CHANNEL_ID");
                object.put("content", strContent);
                object.put("app_ver", Urlset.appVer);
                object.put("did", did);
                object.put("star", taste);
                object.put("nickname", Urlset.mername);
                object.put("timestamp", timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base address comes from the loc_entry preference.
            String evaluateUrl = tools.getSpContent("loc_entry") + "/merchant/morderevaluate";
            // Either listener dismisses this dialog.
            dialog.show();
            JsonObjectRequest evaRequest = new JsonObjectRequest(Request.Method.POST, evaluateUrl, object,
                    createMyJsonReqSuccessListener(0, 0), createMyJsonReqErrorListener()) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> head = new HashMap<>();
                    // Carries the same timestamp as the signed fields.
                    head.put("user-agent", Urlset.appVer + "|" + "YOUR_CHANNEL_ID" + "|" + timestamp);
                    return head;
                }
            };
            // 30 second timeout with one retry; Volley grows the timeout by the 1.0 multiplier, so
            // the retry waits 60 seconds.
            evaRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // The tag lets onDestroy cancel this request.
            evaRequest.setTag(this);
            queue.add(evaRequest);
        } else {
            Toast.makeText(this, "网络未连接，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the photo for slot num as a quality-100 JPEG in Base64 text, tied to advice_id, the
     * id returned in the evaluation reply.
     */
    private void postData(Bitmap image, String advice_id, final int num) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        StringBuffer sb = null;
        try {
            byte[] base64encode = Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT);
            sb = new StringBuffer(base64encode.length);
            // The encoded bytes are ASCII, so each byte maps to one char.
            for (int i = 0; i < base64encode.length; i++) {
                sb = sb.append((char) base64encode[i]);
            }
        } catch (Exception e) {
            // If encoding fails, sb stays null and sb.toString() below throws; upAllPic catches
            // that and goes on with the next slot.
            e.printStackTrace();
        }

        final long timestamp = System.currentTimeMillis() / 1000;
        Map<String, String> map = new HashMap<>();
        // The name is Base64 of user, the mid preference, the seconds and .jpg, e.g.
        // "user4212345.jpg" for mid 42 and 12345 seconds.
        String imageName = Base64.encode("user" + tools.getSpContent("mid") + System.currentTimeMillis() / 1000 + ".jpg", "utf-8");
        map.put("channel", "YOUR_CHANNEL_ID");
        map.put("token", tools.getSpContent("token"));
        map.put("app_ver", Urlset.appVer);
        map.put("id", advice_id);
        map.put("image_name", imageName);
        map.put("upimage", sb.toString());
        map.put("timestamp", timestamp + "");

        // upimage is left out of this list, so the image text is sent but not covered by sig.
        List<String> sigList = new ArrayList<>();
        sigList.add("channel=" + "YOUR_CHANNEL_ID");
        sigList.add("token=" + tools.getSpContent("token"));
        sigList.add("app_ver=" + Urlset.appVer);
        sigList.add("image_name=" + imageName);
        sigList.add("id=" + advice_id);
        sigList.add("timestamp=" + timestamp);

        String url = tools.packageStringToUrl(sigList);
        String md5 = url + "YOUR_SIGN_KEY";
        String sig = CipherUtil.generatePassword(md5.trim());

        map.put("sig", sig.toLowerCase());

        // fastjson serialises the map and org.json parses it again, because JsonObjectRequest
        // takes an org.json object.
        String s = com.alibaba.fastjson.JSONObject.toJSONString(map);
        org.json.JSONObject jsonObject = null;
        try {
            jsonObject = new org.json.JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tools.checkNetwork()) {
            // Uploads run in parallel and share pDialog, so the message shows the last slot
            // started.
            pDialog.setMessage("正在上传第" + num + "张图片。。。");
            pDialog.show();
            String uploadUrl = tools.getSpContent("loc_entry") + "/merchant/morderevaluateimage";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, uploadUrl, jsonObject,
                    createMyJsonReqSuccessListener(1, num), createMyJsonReqErrorListener());
            // 20 second timeout.
            jsonObjectRequest.setRetryPolicy(Tools.setTimeout(20 * 1000));//设定超时时间
            jsonObjectRequest.setTag(this);
            queue.add(jsonObjectRequest);
        } else {
            tools.toast("网络未连接，请检查网络!");
        }
    }

    /**
     * type 0 marks the evaluation reply and type 1 the photo reply for slot num. Success needs
     * result "0" inside info, which is itself a JSON string parsed a second time. Any other result
     * only closes the dialogs and shows no message.
     */
    private Response.Listener<JSONObject> createMyJsonReqSuccessListener(final int type, final int num) {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MyLog.logMesg("resopnse:" + response);
                pDialog.dismiss();
                try {
                    String info = response.getString("info");
                    String result = new JSONObject(info).getString("result");
                    if ("0".equals(result)) {
                        if (type == 0) {
                            // data holds the id that every photo upload must carry.
                            String advice_id = response.getString("data");
                            // lastPic is the highest slot filled on this page; slots fill in
                            // order, so the uploads walk slots 1 to lastPic.
                            if (lastPic > 0) {
                                upAllPic(advice_id);
                            } else {
                                tools.toast("评价成功！");
                                finish();
                            }
                        } else if (1 == type) {
                            // The page closes only when the response for slot lastPic arrives;
                            // responses for lower slots only close the dialogs.
                            if (num == lastPic) {
                                tools.toast("上传成功");
                                tools.toast("评价成功！");
                                finish();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the catch as well, so a malformed reply still closes the
                // progress dialog.
                dialog.dismiss();
            }
        };
    }

    /**
     * Shared by the evaluation and photo requests; it closes both dialogs so the page can be used
     * again.
     */
    private Response.ErrorListener createMyJsonReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyLog.logMesg("error:" + error);
                tools.toast("服务端无响应，请稍后重试！");
                dialog.dismiss();
                pDialog.dismiss();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_backpage:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed, so whitespace-only input counts as empty.
                strContent = etContent.getText().toString().trim();
                if (isLegal(strContent, taste)) {
                    submitData();
                }
                break;
            case R.id.iv1:
                // show returns before the user picks, so curPic is already set when the crop
                // result later reaches setPicToView.
                upImgDialog.show();
                curPic = 1;
                break;
            case R.id.iv2:
                upImgDialog.show();
                curPic = 2;
                break;
            case R.id.iv3:
                upImgDialog.show();
                curPic = 3;
                break;

            default:
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (ratingBar.getId()) {
            case R.id.rb_eva_taste:
                // The cast truncates, e.g. 3.5 becomes 3.
                taste = (int) rating;
                tvTaste.setText(taste + "");
                break;
            default:
                break;
        }
    }

    /**
     * Both checks run before returning, so empty content together with a zero score shows two
     * toasts.
     */
    private boolean isLegal(String content, int score) {
        boolean contentOk = false;
        boolean tasteOk = false;
        if ((content != null) && !("".equals(content))) {
            contentOk = true;
        } else {
            tools.toast("您输入的内容为空，请重新输入！");
        }
        if (score > 0) {
            tasteOk = true;
        } else {
            tools.toast("评价的分数不能为0！");
        }
        return contentOk && tasteOk;
    }

    /**
     * 上传评价中的照片
     */
    private void upAllPic(String adviceId) {
        // Starts one upload per slot from 1 to lastPic without waiting for replies; a slot whose
        // cache lookup returns null is skipped.
        for (int i = 1; i <= lastPic; i++) {
            Bitmap bm = NewsImageCache.getInstance(this).getBitmap(imgName + i +
                    ".jpg");
            if (bm != null) {
                try {
                    postData(bm, adviceId, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String fileUrl;
    private String imgName = "evapic";
    private File file;
    /**
     * Slot 1 to 3 from the most recent image view tap; 0 until one is tapped.
     */
    private int curPic = 0;
    /**
     * Highest slot that has received a cropped photo; 0 means the evaluation is sent without
     * photos.
     */
    private int lastPic = 0;
    private File imgFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery (100) and camera (1) results both lead to a crop started with request 200, and
        // the crop result fills the slot.
        switch (requestCode) {
            case 100://本地相册取出
                if (data != null && (!"".equals(data))) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case 1:
                // Same path the camera was told to write to in the dialog onClick.
                File f = new File(fileUrl + File.separator + imgName);
                // A cancelled capture leaves an earlier photo's file, which is not used.
                if (resultCode == RESULT_OK && f.exists()) {
                    Uri imgUri = Uri.fromFile(f);
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imgUri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);// 输出是X方向的比例
                    intent.putExtra("aspectY", 1);
                    // With return-data true, the crop returns a 150 by 150 bitmap in the extras
                    // under data, which setPicToView reads.
                    intent.putExtra("outputX", 150);
                    intent.putExtra("outputY", 150);
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 200);
                }
                break;
            case 200:
                if (data != null && (!"".equals(data))) {
                    setPicToView(data);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 对话框上传方式选择
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // EXTRA_OUTPUT makes the camera write the photo to imgFile instead of returning
                // it, and case 1 above reads that file back.
                Intent enterCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imgFile = new File(fileUrl + File.separator + imgName);
                enterCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(imgFile));
                startActivityForResult(enterCamera, 1);
                break;
            case 1:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
                startActivityForResult(wrapperIntent, 100);
                break;
        }
    }

    /**
     * save the picture data and show the picture to the image view
     */
    private void setPicToView(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            // Max keeps the highest slot, e.g. refilling slot 1 after slot 2 leaves lastPic at 2.
            lastPic = Math.max(lastPic, curPic);
            switch (curPic) {
                case 1:
                    NewsImageCache.getInstance(this).putBitmap(imgName + 1 + ".jpg",
                            photo);
                    iv1.setImageBitmap(photo);
                    // The next view is shown only after a slot fills, which keeps the slots
                    // filling in order.
                    iv2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    NewsImageCache.getInstance(this).putBitmap(imgName + 2 + ".jpg",
                            photo);
                    iv2.setImageBitmap(photo);
                    iv3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    NewsImageCache.getInstance(this).putBitmap(imgName + 3 + ".jpg",
                            photo);
                    iv3.setImageBitmap(photo);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 在本地相册选择照片之后进行裁剪的回传方法
     */
    public void startPhotoZoom(Uri uri) {
        // Same crop settings as the camera path, so both sources end in setPicToView with a 150 by
        // 150 bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setData(uri);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending when the page closes, including lower-slot uploads whose replies
        // have not arrived, are cancelled here, so their listeners do not run.
        queue.cancelAll(this);
        ActivityManage.getInstance().removeActivity(this);
    }
}
