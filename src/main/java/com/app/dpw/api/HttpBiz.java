/*
 * Base class for the API request objects. A subclass fills a JSON object or a multipart entity,
 * calls one of the protected post helpers, and later receives the answer in its onSuccess or
 * onError override. Each helper prefixes a host from ApiHosts, sets headers on a lazily created
 * StatusResponseParser, sends the request, then broadcasts state true. Replies pass through that
 * parser, which unwraps the status envelope, and then through ResponseCallback, which calls back
 * into this instance. Each instance owns one callback and one client, so all requests sent through
 * an object go through the same client.
 */
package com.app.dpw.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.app.dpw.app.App;
import com.app.dpw.bean.Banner;
import com.app.dpw.utils.AppUpdater;
import com.app.library.http.BaseHttpRequest;
import com.app.library.http.HttpCallback;
import com.app.library.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

/**
 * Handle http request.
 */
public abstract class HttpBiz extends KeyedRequest {

    /**
     * Assigned only in getClient(), so read it through getClient() rather than directly.
     */
    private BaseHttpRequest client;
    /**
     * Built in the constructor and handed to the client, so response events reach this object's
     * onSuccess and onError.
     */
    private HttpCallback callback;
    /**
     * Starts true; while false, broadcastState sends nothing for this object.
     */
    private boolean broadcastEnabled;

    /**
     * Posts JSON to ApiHosts.main with getMemberKey() in the key header and the local version code
     * in the version header. A null body is replaced by an empty JSON object so the request still
     * goes out.
     */
    protected final void postJson(String url, JSONObject jsonParams) {
        if (null == jsonParams) {
            jsonParams = new JSONObject();
        }
        url = ApiHosts.main + url;
        getClient().addHeader("Accept", "application/json");
        getClient().addHeader("Content-Type", "application/json");
        getClient().addHeader("key", getMemberKey());
        getClient().addHeader("version", String.valueOf(AppUpdater.getLocalVersionCode(App.getInstance().getApplicationContext())));
        getClient().postJson(url, jsonParams);
        // Each post helper ends with this state-true broadcast once the client call returns;
        // ResponseCallback sends the state-false one after a response.
        broadcastSuccess(App.getInstance());
    }

    /**
     * Same as postJson, but it targets ApiHosts.service and uses getStoreKey() for the key header;
     * after sending, it logs the full URL at error level.
     */
    protected final void postJsonRun(String url, JSONObject jsonParams) {
        if (null == jsonParams) {
            jsonParams = new JSONObject();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("Accept", "application/json");
        getClient().addHeader("Content-Type", "application/json");
        getClient().addHeader("key", getStoreKey());
        getClient().addHeader("version", String.valueOf(AppUpdater.getLocalVersionCode(App.getInstance().getApplicationContext())));
        getClient().postJson(url, jsonParams);
        broadcastSuccess(App.getInstance());
        Log.e("请求地址", url);
    }

    /**
     * Like postJsonRun, but the path is placed under oa/v1.0/ on the service host: url "x" becomes
     * ApiHosts.service + "oa/v1.0/x". It does not log the URL.
     */
    protected final void postJsonOa(String url, JSONObject jsonParams) {
        if (null == jsonParams) {
            jsonParams = new JSONObject();
        }
        url = ApiHosts.service + "oa/v1.0/" + url;
        getClient().addHeader("Accept", "application/json");
        getClient().addHeader("Content-Type", "application/json");
        getClient().addHeader("key", getStoreKey());
        getClient().addHeader("version", String.valueOf(AppUpdater.getLocalVersionCode(App.getInstance().getApplicationContext())));
        getClient().postJson(url, jsonParams);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Wires the callback to this instance before any client exists, so getClient() can pass it to
     * the parser.
     */
    protected HttpBiz() {
        callback = new ResponseCallback(this);
        broadcastEnabled = true;
    }

    /**
     * Builds the parser-backed client once and reuses it for every later request and cancelRequest
     * call on this object.
     */
    private BaseHttpRequest getClient() {
        if (null == client) {
            client = new StatusResponseParser(this, callback);
        }
        return client;
    }

    /**
     * Sends each path as a file part under the same name arrayKey to ApiHosts.main. No key part is
     * added; auth goes only in the TokenCode header (getMemberKey()) and the TokenInfo header
     * (getStoreKey()).
     */
    protected final void postFiles(String url, List<String> files, String arrayKey) {
        MultipartEntity multipartEntity = new MultipartEntity();
        for (String path : files) {
            FileBody fileBody = new FileBody(new File(path));
            multipartEntity.addPart(arrayKey, fileBody);
        }
        url = ApiHosts.main + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Like postFiles, but it targets ApiHosts.service and adds a UTF-8 key part holding
     * getMemberKey(). If that part cannot be built, the request is still sent without it.
     */
    protected final void postFilesWithKey(String url, List<String> files, String arrayKey) {
        MultipartEntity multipartEntity = new MultipartEntity();
        for (String path : files) {
            FileBody fileBody = new FileBody(new File(path));
            multipartEntity.addPart(arrayKey, fileBody);
        }
        StringBody keyBody;
        try {
            keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
            multipartEntity.addPart("key", keyBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Uploads only banners whose x2 path is non-null, indexing parts by a separate counter so the
     * indices stay contiguous. For x2 values a, null, b the parts are arrayKey[0]=a and
     * arrayKey[1]=b.
     */
    protected final void postBanners(String url, List<Banner> files, String arrayKey) {
        MultipartEntity multipartEntity = new MultipartEntity();
        int pos = 0;
        for (int i = 0; i < files.size(); i++) {
            if (null != files.get(i).x2) {
                FileBody fileBody = new FileBody(new File(files.get(i).x2));
                multipartEntity.addPart(arrayKey + "[" + pos + "]", fileBody);
                pos++;
            }
        }
        StringBody keyBody;
        try {
            keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
            multipartEntity.addPart("key", keyBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Indexes parts by list position, so every path gets arrayKey[i]; unlike postBanners, no entry
     * is skipped.
     */
    protected final void postImages(String url, List<String> files, String arrayKey) {
        MultipartEntity multipartEntity = new MultipartEntity();
        for (int i = 0; i < files.size(); i++) {
            FileBody fileBody = new FileBody(new File(files.get(i)));
            multipartEntity.addPart(arrayKey + "[" + i + "]", fileBody);
        }
        StringBody keyBody;
        try {
            keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
            multipartEntity.addPart("key", keyBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Walks the banners once and builds two independent arrays: new files under arrayKey[n] for
     * entries with an x2 path, and image ids under img_id[m] for entries with an id. For banners
     * (x2=a, id=null), (x2=null, id=7), (x2=b, id=9) the parts are arrayKey[0]=a, arrayKey[1]=b,
     * img_id[0]=7 and img_id[1]=9.
     */
    protected final void postBannersWithGoods(String url, String goodsId, List<Banner> files, String arrayKey) {
        MultipartEntity multipartEntity = new MultipartEntity();
        int singlePos = 0;
        int multiplePos = 0;
        for (int i = 0; i < files.size(); i++) {
            String filename = files.get(i).x2;
            if (null != filename) {
                FileBody fileBody = new FileBody(new File(filename));
                multipartEntity.addPart(arrayKey + "[" + singlePos + "]", fileBody);
                singlePos++;
            }
            String imgId = files.get(i).id;
            if (null != imgId) {
                StringBody imageIdBody;
                try {
                    imageIdBody = new StringBody(imgId, Charset.forName("UTF-8"));
                    multipartEntity.addPart("img_id[" + multiplePos + "]", imageIdBody);
                    // Incremented only after the part is added, so a failed encoding leaves no gap
                    // in the img_id indices.
                    multiplePos++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        StringBody keyBody;
        StringBody goodsIdBody;
        // key and goods_id share one try, so if the key part fails, goods_id is not added either.
        try {
            keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
            multipartEntity.addPart("key", keyBody);
            goodsIdBody = new StringBody(goodsId, Charset.forName("UTF-8"));
            multipartEntity.addPart("goods_id", goodsIdBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Handles files and img_id the same way as postBannersWithGoods, but sends the id under a part
     * name picked by type.
     */
    protected final void postBannersWithType(String url, String id, List<Banner> files, String arrayKey, int type) {
        MultipartEntity multipartEntity = new MultipartEntity();
        int singlePos = 0;
        int multiplePos = 0;
        for (int i = 0; i < files.size(); i++) {
            String filename = files.get(i).x2;
            if (null != filename) {
                FileBody fileBody = new FileBody(new File(filename));
                multipartEntity.addPart(arrayKey + "[" + singlePos + "]", fileBody);
                singlePos++;
            }
            String imgId = files.get(i).id;
            if (null != imgId) {
                StringBody imageIdBody;
                try {
                    imageIdBody = new StringBody(imgId, Charset.forName("UTF-8"));
                    multipartEntity.addPart("img_id[" + multiplePos + "]", imageIdBody);
                    multiplePos++;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        StringBody keyBody;
        StringBody typeIdBody;
        try {
            keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
            multipartEntity.addPart("key", keyBody);
            // type 1 sends id as store_id, 2 as company_id and 3 as news_id; any other value sends
            // no id part at all.
            switch (type) {
                case 1:
                    typeIdBody = new StringBody(id, Charset.forName("UTF-8"));
                    multipartEntity.addPart("store_id", typeIdBody);
                    break;
                case 2:
                    typeIdBody = new StringBody(id, Charset.forName("UTF-8"));
                    multipartEntity.addPart("company_id", typeIdBody);
                    break;
                case 3:
                    typeIdBody = new StringBody(id, Charset.forName("UTF-8"));
                    multipartEntity.addPart("news_id", typeIdBody);
                    break;

                default:
                    break;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url = ApiHosts.service + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    /**
     * Adds every file under the same part name arrayKey and adds a key part once per file, so n
     * files yield n key parts; posts to ApiHosts.main.
     */
    protected final void postFilesEach(String url, List<String> files, String arrayKey, String comment) {
        MultipartEntity multipartEntity = new MultipartEntity();
        FileBody fileBody;

        for (String path : files) {
            fileBody = new FileBody(new File(path));
            multipartEntity.addPart(arrayKey, fileBody);
            StringBody keyBody;
            try {
                keyBody = new StringBody(getMemberKey(), Charset.forName("UTF-8"));
                multipartEntity.addPart("key", keyBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        url = ApiHosts.main + url;
        getClient().addHeader("TokenCode", getMemberKey());
        getClient().addHeader("TokenInfo", getStoreKey());
        getClient().postEntity(url, multipartEntity);
        broadcastSuccess(App.getInstance());
    }

    private void broadcastSuccess(Context context) {
        broadcastState(context, true);
    }

    /**
     * Package-private so ResponseCallback can send state false after a response.
     */
    void broadcastFailure(Context context) {
        broadcastState(context, false);
    }

    /**
     * Sends a broadcast whose action is this app's package name plus ".broadcast", carrying a
     * fixed "intent" extra of 0x9000 and the boolean state.
     */
    private void broadcastState(Context context, Boolean state) {
        if (broadcastEnabled) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                Intent intent = new Intent();
                intent.setAction(info.packageName + ".broadcast");
                intent.putExtra("intent", 0x9000);
                intent.putExtra("state", state);
                context.sendBroadcast(intent);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                Log.e(HttpBiz.class.getSimpleName(), e.getMessage());
            }
        }
    }

    public void setBroadcastEnabled(boolean enabled) {
        broadcastEnabled = enabled;
    }

    /**
     * getClient() is called first so client is non-null; the request code is then set as the
     * client's tag.
     */
    public void cancelRequest(int requestCode) {
        getClient();
        client.setTag(requestCode);
    }

    /**
     * Uses a fresh Gson per call. A JsonSyntaxException is logged under clazz and yields null, so
     * callers must null-check the result.
     */
    protected static <T> T parseJson(String content, Class<T> clazz) {
        T result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(content, clazz);
        } catch (JsonSyntaxException exception) {
            LogUtils.log(clazz, exception.getMessage());
        }
        return result;
    }

    /**
     * Starts from an empty list, so any exception, not only a syntax error, returns an empty list
     * instead of throwing.
     */
    protected static <T> List<T> parseJsonList(String content, Type type) {
        List<T> result = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            result = gson.fromJson(content, type);
        } catch (JsonSyntaxException jsonSyntaxException) {
            Log.e(HttpBiz.class.getSimpleName(), jsonSyntaxException.getMessage());
        } catch (Exception e) {
            Log.e(HttpBiz.class.getSimpleName(), e.getMessage());
        }
        return result;
    }

    public abstract void onSuccess(String content, int requestCode);

    /**
     * ResponseCallback calls this as (content, errorCode, requestCode); overrides that name their
     * parameters in another order still receive values in that positional order.
     */
    public abstract void onError(String content, int errorCode, int requestCode);

}
