/*
 * Fetches the user's wallet transfer history with an authenticated GET and shows it in a list,
 * with ad rows mixed in. Loading starts in two ways: setUserVisibleHint when the fragment becomes
 * visible while attached, and a swipe-to-refresh that waits 1.5 seconds first. callAPIHistory
 * shows a progress dialog and queues the request through AppSingleton. On a "false" flag it shows
 * the no-data panel and the server message; otherwise it builds ModelBalanceTransfer objects, adds
 * null ad markers, and hands the list to ReedemHistoryAdapter, which draws a null entry as an ad
 * and any other entry as a row colored by its status.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelBalanceTransfer;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentPaytmHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPaytmHistory extends Fragment {
    /**
     * Holds the inflated views. The request callbacks use it to switch between lvData and the
     * linearNoData panel.
     */
    FragmentPaytmHistoryBinding binding;
    RecyclerView recyclerView;
    /**
     * Context for dialogs, ads, the online check and the request queue. It is set in onCreateView
     * and read again in onViewCreated.
     */
    Activity activity;
    /**
     * Supplies the bearer token that getHeaders reads when the request is sent. It is only created
     * in onCreateView, so callAPIHistory needs that step to have run first.
     */
    Preferences preferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_paytm_history, container, false);
        View view = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity, binding.linearBanner,0);

        // The refresh spinner cycles through these four colors while it is shown.
        binding.swiperefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));
        binding.swiperefreshLayout.setProgressBackgroundColor(android.R.color.white);
        binding.swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the UI thread inside onRefresh, so run() also executes
                // there. The spinner is stopped first, so the progress dialog from callAPIHistory
                // replaces it instead of both showing at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefreshLayout.setRefreshing(false);
                        callAPIHistory();
                    }
                }, 1500);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
    }


    /**
     * Each call builds a new list and a new adapter, so a refresh replaces the shown rows rather
     * than adding to them. When offline, no request is made and only the no-data panel and a
     * message appear.
     */
    private void callAPIHistory() {
        if (Utils.isOnline(activity)){
            Utils.showProgressDialog(activity);
            // A new list for every call, captured by the listener below; it must be final to be
            // used inside the anonymous class.
            final List<ModelBalanceTransfer> modelBalanceTransfers = new ArrayList<>();
            // Volley delivers both listeners on the main thread, so the callbacks may update views
            // directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.GetAllWallet,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is dismissed before parsing, so it also closes when the
                            // response turns out to be malformed.
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getString throws if "flag" or "message" is missing. The
                                    // catch below then leaves the screen as it was.
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    // equalsIgnoreCase also matches variants such as "False" or
                                    // "FALSE".
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        binding.linearNoData.setVisibility(View.VISIBLE);
                                        binding.lvData.setVisibility(View.GONE);
                                        Utils.dialog(activity, message);
                                        // Removing the adapter drops rows left over from an
                                        // earlier successful load.
                                        binding.lvData.setAdapter(null);
                                    }
                                    else {
                                        binding.linearNoData.setVisibility(View.GONE);
                                        binding.lvData.setVisibility(View.VISIBLE);

                                        // A success response without "data" shows the list area
                                        // but keeps whatever adapter was set before.
                                        if (jsonObject.has("data")){
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            // Each element needs all five keys. Android's
                                            // getString turns a numeric amount into its text, but
                                            // one missing key throws and aborts the whole load
                                            // before any adapter is set.
                                            for (int i=0; i<jsonArray.length();i++){
                                                ModelBalanceTransfer model = new ModelBalanceTransfer();
                                                model.wallet_name = jsonArray.getJSONObject(i).getString("wallet_name");
                                                model.mobile_no = jsonArray.getJSONObject(i).getString("mobile_no");
                                                model.amount = jsonArray.getJSONObject(i).getString("amount");
                                                model.status = jsonArray.getJSONObject(i).getString("status");
                                                model.date = jsonArray.getJSONObject(i).getString("date");

                                                modelBalanceTransfers.add(model);
                                            }

                                            // A null entry after every third item marks an ad slot
                                            List<ModelBalanceTransfer> temp = new ArrayList<ModelBalanceTransfer>();
                                            // Example: 7 entries (0 to 6) become
                                            // [0,1,2,null,3,4,5,null,6], nine rows in total. With
                                            // 6 entries no null follows the last one, because a
                                            // null is only added before indices 3, 6 and so on.
                                            for(int j=0;j<modelBalanceTransfers.size();j++){
                                                if(j%3==0 && j!=0){
                                                    temp.add(null);
                                                }
                                                temp.add(modelBalanceTransfers.get(j));
                                            }
                                            // The adapter later casts its context to Activity to
                                            // load native ads, so the fragment's activity must be
                                            // passed here.
                                            ReedemHistoryAdapter reedemHistoryAdapter = new ReedemHistoryAdapter(activity,temp);
                                            binding.lvData.setAdapter(reedemHistoryAdapter);
                                        }

                                        Utils.hideProgressDialog();
                                    }
                                } catch (JSONException e) {
                                    // Parse failures are only logged. The list, the no-data panel
                                    // and their visibility stay as they were.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP error only the dialog is closed; no message is
                            // shown and the previous rows remain.
                            Utils.hideProgressDialog();
                        }
                    })
            {

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer "+ preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            // Queued under the same tag string that the other fragments here use for their
            // requests.
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        }
        else {
            // Offline: the no-data panel replaces the list and a message asks the user to connect.
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.lvData.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null){
            callAPIHistory();
        }
    }

    /**
     * Binds a list in which null entries stand for ad slots. Both kinds of row use the
     * cell_history layout and show either its llMain part or its linearNative part.
     */
    public class ReedemHistoryAdapter extends BaseAdapter implements
            ListAdapter {
        private List<ModelBalanceTransfer> historyList;
        private Context context;



        public ReedemHistoryAdapter(Context context, List<ModelBalanceTransfer> historyList) {
            this.historyList = historyList;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count includes the null ad slots, so it is larger than the number of history
            // records.
            return historyList.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns null for an ad slot.
            return historyList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Every row reports id 0. BaseAdapter reports no stable ids by default, so the list
            // does not rely on these values.
            return 0;
        }

        @SuppressLint({"InflateParams", "ResourceType"})
        @Override
        public View getView(int position, View convertView,ViewGroup parent) {

            // Views are recycled, so every visible part and every status style below is set again
            // on each bind rather than assumed from the fresh layout.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.cell_history, null);
            }

            TextView tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            TextView tvMobile = (TextView) convertView.findViewById(R.id.tvMobile);
            TextView tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            TextView tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            LinearLayout llMain = (LinearLayout)convertView.findViewById(R.id.llMain);
            LinearLayout linearNative = (LinearLayout)convertView.findViewById(R.id.linearNative);

            // BaseAdapter reports a single view type unless getViewTypeCount is overridden. A
            // recycled view may therefore have last shown either kind of row, which is why both
            // halves have their visibility set here.
            if(getItemViewType(position)==TYPE_AD){
                llMain.setVisibility(View.GONE);
                linearNative.setVisibility(View.VISIBLE);
                // A new native ad is requested each time an ad row is bound, including when it
                // scrolls back into view. The cast needs an Activity context.
                Utils.loadNativeAdGoogle((Activity) context,linearNative,0);
            }
            else {
                llMain.setVisibility(View.VISIBLE);
                linearNative.setVisibility(View.GONE);

                String wallet_name = historyList.get(position).wallet_name;
                String mobile_no = historyList.get(position).mobile_no;
                String amount = historyList.get(position).amount;
                String date = historyList.get(position).date;
                String status = historyList.get(position).status;

                tvDate.setText(date);
                tvMobile.setText(mobile_no);
                // Example: amount "50" is shown as the R.string.rs text, a space, then "50".
                tvAmount.setText(context.getResources().getString(R.string.rs) + " " + amount);

                // Status "1" shows as completed and "0" as pending. Any other value shows the
                // row's plain look, not that of the entry a recycled row last showed.
                tvStatus.setText("");
                tvStatus.setTextColor(tvDate.getTextColors());
                llMain.setBackground(null);
                if (status.equalsIgnoreCase("1")) {
                    tvStatus.setText("Completed");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    llMain.setBackground(context.getResources().getDrawable(R.drawable.gradient_success));
                }
                else if (status.equalsIgnoreCase("0")) {
                    tvStatus.setText("Still Pending");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.colorYellow));
                    llMain.setBackground(context.getResources().getDrawable(R.drawable.gradient_pending));
                }
                else if (status.equalsIgnoreCase("2")) {
                }
            }
            return convertView;
        }
        int TYPE_AD = 0;
        int TYPE_DATA = 1;
        public int flagPos = 6;

        @Override
        public int getItemViewType(int position) {

            // A null entry is the ad marker added by callAPIHistory; every other entry is a
            // history record.
            if(historyList.get(position)==null)
            {
                return TYPE_AD;
            }
            else {
                return TYPE_DATA;
            }
        }
    }
}
