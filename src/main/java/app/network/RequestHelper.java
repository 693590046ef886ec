/*
 * Starts network calls through the shared ApiService and hands results to an HttpResultCallback.
 * The call runs on the RxJava io scheduler and its result is delivered on the Android main thread.
 * Upload requests first turn file paths into multipart image parts and each parameter into a text
 * part. Only exceptions thrown while building or subscribing are caught and printed; request
 * errors reach the callback.
 */
package app.network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import http.HttpResultCallback;
import app.main.ImagePartFactory;
import util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RequestHelper {

    public static void getRequest(String url, final HashMap paramsMap, final HttpResultCallback httpResultCallback) {
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.getForm(url, paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(httpResultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postRequest(String url, final HashMap paramsMap, final HttpResultCallback httpResultCallback) {
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postFormUrlEncoded(url, paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(httpResultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadRequest(String url, final HashMap paramsMap, final List fileList, final HttpResultCallback httpResultCallback) {
        try {
            ArrayList<File> files = new ArrayList<>();
            files.clear();
            if (ListUtils.isNotEmpty(fileList)) {
                // Entries are cast to String and used as file paths. When ListUtils.isNotEmpty()
                // is false, no files are added.
                for (String file : (List<String>) fileList) {
                    files.add(new File(file));
                }
            }

            ArrayList<MultipartBody.Part> parts = ImagePartFactory.createImageParts(files);

            // A failure in getRequestBodyMap(), such as a null map, is caught below, so nothing is
            // subscribed and the callback is never called.
            HttpClientProvider.SingletonHolder.instance.apiService.uploadFiles(url, getRequestBodyMap(paramsMap), parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(httpResultCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HashMap<String, RequestBody> getRequestBodyMap(HashMap paramsMap) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        if (!paramsMap.isEmpty()) {
            for (String key : (Set<String>) paramsMap.keySet()) {
                // String.valueOf() turns each value into text. For example, {"age": 3} gives a
                // text/plain part "3", and a null value gives "null".
                String value = String.valueOf(paramsMap.get(key));
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
                bodyMap.put(key, requestBody);
            }
        }
        return bodyMap;
    }

    public static final class SingletonHolder {
        public static final RequestHelper instance = new RequestHelper();
    }
}
