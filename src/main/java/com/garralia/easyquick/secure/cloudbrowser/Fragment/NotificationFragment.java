/*
 * Lists the user's notifications. After the view is created it fetches them with an authorised
 * GET, turns each JSON entry into a ModelNotification and hands the list to the nested
 * NotificationAdapter. Before binding, the list is padded with null entries: the adapter shows
 * each null as an ad row and each real entry as a text, image or video card. The pending request
 * is kept in a field so onDestroyView can cancel it. The empty-state view and the RecyclerView are
 * switched against each other on the offline, refused and success paths.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelNotification;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.NotificationFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

    /**
     * This screen's own view, activity and pending request; onCreateView must have run before
     * callAPINotification.
     */
    NotificationFragmentBinding binding;

    Activity activity;
    Preferences preferences;
    StringRequest stringRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_fragment, container, false);
        View view = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        // Starts ad loads through Utils helpers before the list is requested; their outcome has no
        // effect on the list.
        Utils.bannerAdLoadFacebook(activity, binding.llBanner, 0);
        Utils.loadInterstitialGoogle(activity, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callAPINotification();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (stringRequest != null) {
            stringRequest.cancel();
        }
    }

    /**
     * When offline it shows the empty state and a message and sends nothing. Otherwise it shows a
     * progress dialog, builds the request around a fresh list, stores it in stringRequest and
     * queues it; the reply is handled in the callbacks below.
     */
    public void callAPINotification() {
        if (!Utils.isOnline(activity)) {
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        } else {
            // runOnUiThread lets the dialog show even if this method is called off the main
            // thread; on the main thread the runnable runs at once.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showProgressDialog(activity);
                }
            });
            // This local copy shadows the field. The request headers read this one.
            final Preferences preferences = new Preferences(activity);
            // Each call gets a new list, so a repeated fetch never appends to an earlier result.
            final ArrayList<ModelNotification> arrayList = new ArrayList<ModelNotification>();
            stringRequest = new StringRequest(Request.Method.GET, InitAPI.Notification, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideProgressDialog();
                    if (!(response == null) && !(response == "")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String flag = jsonObject.getString("flag");
                            String msg = jsonObject.getString("message");

                            // A flag of "false" in any letter case shows the empty state and the
                            // server's message in a dialog.
                            if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                binding.linearNoData.setVisibility(View.VISIBLE);
                                binding.recyclerview.setVisibility(View.GONE);
                                Utils.dialog(activity, msg);
                            } else {
                                binding.linearNoData.setVisibility(View.GONE);
                                binding.recyclerview.setVisibility(View.VISIBLE);
                                // When the flag is not false but data is missing, the list is made
                                // visible yet no adapter is set, so it stays empty.
                                if (jsonObject.has("data")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        ModelNotification modelNotification = new ModelNotification();
                                        // Every field is read with getString, so a single entry
                                        // missing any of these keys throws JSONException; the
                                        // catch then drops the whole reply and no adapter is set.
                                        modelNotification.id = jsonArray.getJSONObject(i).getString("id");
                                        modelNotification.type = jsonArray.getJSONObject(i).getString("type");
                                        modelNotification.title = jsonArray.getJSONObject(i).getString("title");
                                        modelNotification.message = jsonArray.getJSONObject(i).getString("message");
                                        modelNotification.status = jsonArray.getJSONObject(i).getString("status");
                                        modelNotification.date = jsonArray.getJSONObject(i).getString("date");
                                        modelNotification.day = jsonArray.getJSONObject(i).getString("day");
                                        modelNotification.month = jsonArray.getJSONObject(i).getString("month");
                                        arrayList.add(modelNotification);
                                    }

                                    // The layout manager and divider are only attached once data
                                    // has arrived.
                                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
                                    binding.recyclerview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

                                    // With 7 notifications the padded list is n0 n1 n2 null n3 n4
                                    // n5 null n6, which is 9 rows, with ad rows at positions 3 and
                                    // 7. Index 0 is excluded, so the list never starts with an ad,
                                    // and no ad follows the last item.
                                    final ArrayList<ModelNotification> mAdapterList = new ArrayList<>();
                                    for (int i = 0; i < arrayList.size(); i++) {
                                        if (i % 3 == 0 && i != 0) {
                                            // Insert a null entry before every third item; it is shown as an ad
                                            mAdapterList.add(null);
                                        }
                                        // Add other data as it is
                                        mAdapterList.add(arrayList.get(i));
                                    }

                                    NotificationAdapter adapter = new NotificationAdapter(activity, mAdapterList);
                                    binding.recyclerview.setAdapter(adapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only the dialog closes; the empty state and the list keep their
                    // current visibility.
                    Utils.hideProgressDialog();
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        }
    }

    /**
     * Binds the padded list: a null slot becomes an ad row and any other entry a notification
     * card. Both row types come from the same cell layout, and its two parts are shown or hidden
     * per row.
     */
    public static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

        public static int flagPos = 6;
        private Context mContext;
        private ArrayList<ModelNotification> arrayList;
        ModelNotification modelNotification;
        private Preferences settingStore;
        /**
         * Holds the last video link bound. It outlives a single bind, so its value is copied into
         * a local before the click listener captures it.
         */
        public String videoURL = "";

        /**
         * TYPE_AD must match what getItemViewType returns for null slots, because onBindViewHolder
         * compares against it.
         */
        int TYPE_AD = 0;
        int TYPE_DATA = 1;

        public NotificationAdapter(Context context, ArrayList<ModelNotification> arrayList) {
            this.mContext = context;
            this.arrayList = arrayList;
            settingStore = new Preferences(mContext);
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both row types use this one layout, so viewType is not consulted.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_AD) {
                holder.linearNative.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                // The context is cast to Activity here, so the adapter has to be created with an
                // Activity, as callAPINotification does.
                Utils.loadNativeAdGoogle((Activity) mContext, holder.linearNative, 0);
            } else {
                holder.linearNative.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);
                modelNotification = arrayList.get(position);
                // Holders are recycled, so every optional view is hidden first and only the ones
                // for this row's type are shown again. Without this, an image from an earlier row
                // could remain on a text row.
                holder.txtMsg.setVisibility(View.GONE);
                holder.img.setVisibility(View.GONE);
                holder.progressBar1.setVisibility(View.GONE);
                holder.imgVideo.setVisibility(View.GONE);
                holder.imgPlay.setVisibility(View.GONE);
                holder.progressBarV.setVisibility(View.GONE);
                holder.txtTitle.setText(modelNotification.title);

                // A type other than text, image or video shows only the title, and the type icon
                // keeps whatever the recycled holder last had.
                if (modelNotification.type.equals("text")) {
                    // On text rows the message is rendered as HTML markup.
                    holder.txtMsg.setText(Html.fromHtml(modelNotification.message));
                    holder.imgType.setImageResource(R.drawable.textnoti);
                    holder.txtMsg.setVisibility(View.VISIBLE);
                } else if (modelNotification.type.equals("image")) {
                    holder.imgType.setImageResource(R.drawable.imagenoti);
                    // On image rows the message is a path on the API host, joined to
                    // InitAPI.MainUrl with a slash.
                    String imageURL = InitAPI.MainUrl + "/" + modelNotification.message;
                    Utils.setImageGlide(mContext, imageURL, holder.progressBar1, holder.img);
                    holder.img.setVisibility(View.VISIBLE);

                } else if (modelNotification.type.equals("video")) {
                    holder.imgType.setImageResource(R.drawable.videonoti);
                    videoURL = modelNotification.message;
                    // The id is the text after the last "=": "watch?v=abc123" splits into
                    // "watch?v" and "abc123", giving abc123. A link without "=" is used whole.
                    String[] parts = videoURL.split("=");
                    String fname = parts[parts.length - 1];
                    // The id is placed into the public YouTube thumbnail address for a medium-size
                    // image.
                    fname = "http://img.youtube.com/vi/" + fname + "/mqdefault.jpg";
                    Utils.setImageGlide(mContext, fname, holder.progressBarV, holder.imgVideo);
                    holder.imgVideo.setVisibility(View.VISIBLE);
                    holder.imgPlay.setVisibility(View.VISIBLE);
                }
                // Non-video rows copy whatever videoURL last held, but their video image is
                // hidden, so this listener only fires on video rows.
                final String itemVideoURL = videoURL;
                holder.imgVideo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Hands the row's link to whichever app handles ACTION_VIEW for it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(itemVideoURL));
                        mContext.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count includes ad slots, because they are entries of the padded list.
            return arrayList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry marks an ad slot, as inserted by callAPINotification.
            if (arrayList.get(position) == null) {
                return TYPE_AD;
            }
            return TYPE_DATA;
        }

        /**
         * Looks up each child view once per holder, so binding does no further lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView txtMsg, txtTitle;
            public ImageView img, imgType;
            public ProgressBar progressBar1, progressBarV;
            public ImageView imgVideo, imgPlay;
            LinearLayout linearNative;
            CardView cardView;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtMsg = (TextView) itemView.findViewById(R.id.txtMsg);
                txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
                img = (ImageView) itemView.findViewById(R.id.img);
                imgType = (ImageView) itemView.findViewById(R.id.imgType);
                progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBar1);
                imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
                imgPlay = (ImageView) itemView.findViewById(R.id.imgPlay);
                progressBarV = (ProgressBar) itemView.findViewById(R.id.progressBarV);
                cardView = (CardView) itemView.findViewById(R.id.cardView);
                linearNative = (LinearLayout) itemView.findViewById(R.id.linearNative);

            }
        }
    }
}
