// Stand-in for Universal Image Loader's HttpClientImageDownloader
// (com.nostra13.universalimageloader.core.download), which the served 1.9.5 jar no longer ships:
// loads network images through the Apache HttpClient the app hands in, every other source as
// BaseImageDownloader does.
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

import java.io.IOException;
import java.io.InputStream;

public class HttpClientImageDownloader extends BaseImageDownloader {
    private final HttpClient httpClient;

    public HttpClientImageDownloader(Context context, HttpClient httpClient) {
        super(context);
        this.httpClient = httpClient;
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        HttpResponse response = httpClient.execute(new HttpGet(imageUri));
        HttpEntity entity = response.getEntity();
        return new BufferedHttpEntity(entity).getContent();
    }
}
