/*
 * Fragment that shows one image from a URL in a pinch-zoomable view with a loading indicator.
 * newInstance stores the URL in the arguments bundle and onCreate reads it back. onCreateView
 * inflates the layout and attaches zoom handling with a tap-to-close listener. onActivityCreated
 * then starts the asynchronous load into the ImageView that was inflated earlier.
 */
package com.app.dpw.widget.moments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.dpw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String url;
    private ImageView imageView;
    ProgressBar progressBar;
    PhotoViewAttacher photoViewAttacher;

    /**
     * Use this factory instead of the constructor. The URL travels in the arguments bundle, which
     * the system restores when it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.image);
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnViewTapListener(new FinishOnTapListener(this));
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so imageView is already set when the loader is given it.
        ImageLoader.getInstance().displayImage(url, imageView, new ImageLoadListener(this));
    }
}
