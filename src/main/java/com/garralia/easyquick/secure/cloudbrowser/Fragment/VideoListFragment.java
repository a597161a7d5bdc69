/*
 * Shows five category tiles, each an image and a label, filled from the shared
 * Utils.arrayListCategory, and opens a web search for a tile's keyword when its image is tapped.
 * onCreateView finds the views and registers this fragment as the click listener for all five
 * images. If the list is non-empty, it also copies names and image URLs from positions 0 to 4.
 * onClick maps each image id to the same position and passes that category's keyword to
 * searchKeyword, which hands a search URL to an app that can view it.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VideoListFragment extends Fragment implements View.OnClickListener {

    LinearLayout llBanner;

    /**
     * Tile slot n, image and label, pairs with position n-1 of Utils.arrayListCategory.
     */
    ImageView imgCat1,imgCat2,imgCat3,imgCat4,imgCat5;
    TextView txtCat1,txtCat2,txtCat3,txtCat4,txtCat5;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        llBanner = (LinearLayout) rootView.findViewById(R.id.llBanner);
        Utils.bannerAdLoadFacebook(getActivity(), llBanner,0);

        imgCat1 = (ImageView) rootView.findViewById(R.id.imgCat1);
        imgCat2 = (ImageView) rootView.findViewById(R.id.imgCat2);
        imgCat3 = (ImageView) rootView.findViewById(R.id.imgCat3);
        imgCat4 = (ImageView) rootView.findViewById(R.id.imgCat4);
        imgCat5 = (ImageView) rootView.findViewById(R.id.imgCat5);

        txtCat1 = (TextView)rootView.findViewById(R.id.txtCat1);
        txtCat2 = (TextView)rootView.findViewById(R.id.txtCat2);
        txtCat3 = (TextView)rootView.findViewById(R.id.txtCat3);
        txtCat4 = (TextView)rootView.findViewById(R.id.txtCat4);
        txtCat5 = (TextView)rootView.findViewById(R.id.txtCat5);

        imgCat1.setOnClickListener(this);
        imgCat2.setOnClickListener(this);
        imgCat3.setOnClickListener(this);
        imgCat4.setOnClickListener(this);
        imgCat5.setOnClickListener(this);

        // With an empty list, the labels and images keep their layout defaults, and onClick's
        // matching guard makes taps do nothing.
        if (Utils.arrayListCategory.size()>0){
            txtCat1.setText(Utils.arrayListCategory.get(0).getName());
            txtCat2.setText(Utils.arrayListCategory.get(1).getName());
            txtCat3.setText(Utils.arrayListCategory.get(2).getName());
            txtCat4.setText(Utils.arrayListCategory.get(3).getName());
            txtCat5.setText(Utils.arrayListCategory.get(4).getName());

            loadImageWithCorners(Utils.arrayListCategory.get(0).getImage(),imgCat1);
            loadImageWithCorners(Utils.arrayListCategory.get(1).getImage(),imgCat2);
            loadImageWithCorners(Utils.arrayListCategory.get(2).getImage(),imgCat3);
            loadImageWithCorners(Utils.arrayListCategory.get(3).getImage(),imgCat4);
            loadImageWithCorners(Utils.arrayListCategory.get(4).getImage(),imgCat5);

        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the five image views are registered with this listener. The default branch ignores any
     * other id.
     */
    @Override
    public void onClick(View view) {
        if (Utils.arrayListCategory.size()>0){
            switch (view.getId()) {
            case R.id.imgCat1:
                searchKeyword(Utils.arrayListCategory.get(0).getKeyword());
                break;
            case R.id.imgCat2:
                searchKeyword(Utils.arrayListCategory.get(1).getKeyword());
                break;
            case R.id.imgCat3:
                searchKeyword(Utils.arrayListCategory.get(2).getKeyword());
                break;
            case R.id.imgCat4:
                searchKeyword(Utils.arrayListCategory.get(3).getKeyword());
                break;
            case R.id.imgCat5:
                searchKeyword(Utils.arrayListCategory.get(4).getKeyword());
                break;
            default:
                break;
            }
        }

    }

    private void searchKeyword(String key){
        try {
            // The keyword is form-encoded as UTF-8, so "funny cats" becomes "funny+cats" in the
            // fragment after #q=.
            Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(key, "UTF-8"));
            Intent search = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(search);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips null or empty URLs and leaves the image view untouched. Glide.with(this) ties the load
     * to this fragment's lifecycle, and the transformation rounds the corners with radius 120 and
     * no margin.
     */
    public void loadImageWithCorners(String url, ImageView imageView) {
        if (url != null && !url.equals("")) {
            Glide
                    .with(this)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(120, 0)))
                    .into(imageView);
        }
    }


}
