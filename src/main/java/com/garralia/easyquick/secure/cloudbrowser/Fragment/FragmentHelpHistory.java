/*
 * Loads the signed-in user's help tickets from InitAPI.HelpHistory into a ListView. callAPIHistory
 * is the only loader and runs from three places: onViewCreated when the tab is already visible,
 * setUserVisibleHint when the tab becomes visible after attach, and the pull-to-refresh handler
 * after its delay. A successful answer is parsed into ModelHelpHistory objects, null ad markers
 * are woven in, and a fresh HelpHistoryAdapter is installed. A "false" flag or no connection
 * switches to the linearNoData panel with the message in tvError. HelpHistoryAdapter draws both
 * ticket and ad rows from one cell layout.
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
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelHelpHistory;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentHelpHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's help tickets, with an ad row after every third. Data loads each time the
 * fragment becomes visible to the user, and again on pull-to-refresh.
 */
public class FragmentHelpHistory extends Fragment {
    /**
     * These fields are assigned in onCreateView; the loader, the refresh handler and the adapter
     * read them later from callbacks.
     */
    FragmentHelpHistoryBinding binding;
    Activity activity;
    Preferences preferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_history, container, false);
        View view = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        // Slot 0 makes the banner use the first Facebook banner id.
        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, 0);

        // The spinner cycles through these four colours while refreshing.
        binding.swiperefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_blue_light),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_red_light));
        // This setter takes a colour resource id, so the R id is passed as it is rather than a
        // resolved colour value.
        binding.swiperefreshLayout.setProgressBackgroundColor(android.R.color.white);
        binding.swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // As in the wallet history, the spinner shows for 1.5 s, then the request's own
                // progress dialog takes over.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The handler was created on the main thread inside onRefresh, so this
                        // runs on the UI thread and may touch the binding's views.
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
        // Opened straight on this tab (HelpAndSupportFragment's flag), the pager made it visible
        // before it was attached, so setUserVisibleHint could not load it then.
        if (getUserVisibleHint()) {
            callAPIHistory();
        }
    }

    /**
     * Fetches the tickets and builds a new adapter from them. A "false" flag (no tickets, or no
     * user) or being offline shows the empty state with the message.
     */
    private void callAPIHistory() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            // A new list is made on each call, so tickets from an earlier load never mix into this
            // one.
            final List<ModelHelpHistory> modelHelpHistories = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.HelpHistory,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideProgressDialog();
                            if (response != null && response != "") {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String flag = jsonObject.getString("flag");
                                    String message = jsonObject.getString("message");
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        binding.tvError.setText(message);
                                        // The adapter is also removed, so no rows from an earlier
                                        // load remain behind the hidden list.
                                        binding.linearNoData.setVisibility(View.VISIBLE);
                                        binding.listView.setVisibility(View.GONE);
                                        binding.listView.setAdapter(null);
                                    } else {
                                        // The list is shown before "data" is checked; when the key
                                        // is absent, whatever adapter was set before stays in
                                        // place.
                                        binding.linearNoData.setVisibility(View.GONE);
                                        binding.listView.setVisibility(View.VISIBLE);

                                        if (jsonObject.has("data")) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                ModelHelpHistory model = new ModelHelpHistory();
                                                // Each getString throws if its key is missing. The
                                                // whole parse then ends in the catch, and none of
                                                // the rows read so far are shown, because setAdapter
                                                // only runs after both loops.
                                                model.id = jsonArray.getJSONObject(i).getString("id");
                                                model.subject = jsonArray.getJSONObject(i).getString("subject");
                                                model.message = jsonArray.getJSONObject(i).getString("message");
                                                model.date = jsonArray.getJSONObject(i).getString("date");
                                                model.status = jsonArray.getJSONObject(i).getString("status");
                                                modelHelpHistories.add(model);
                                            }

                                            // A null entry after every third ticket marks an ad slot
                                            List<ModelHelpHistory> temp = new ArrayList<ModelHelpHistory>();
                                            // Worked example with seven tickets t0 to t6: a null
                                            // goes in before t3 (j=3) and before t6 (j=6), giving
                                            // t0 t1 t2 ad t3 t4 t5 ad t6, nine rows. An ad is
                                            // never first or last, and three or fewer tickets get
                                            // no ad.
                                            for (int j = 0; j < modelHelpHistories.size(); j++) {
                                                if (j % 3 == 0 && j != 0) {
                                                    temp.add(null);
                                                }
                                                temp.add(modelHelpHistories.get(j));
                                            }
                                            // A new adapter is built for every load rather than
                                            // the old one being updated in place.
                                            binding.listView.setAdapter(new HelpHistoryAdapter(activity, temp));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a request error only the progress dialog is hidden; the list or
                            // the empty panel stays as the previous load left it.
                            Utils.hideProgressDialog();
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The token is read when Volley builds the headers, not when the request is
                    // queued.
                    params.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Volley only reads params for methods that carry a body, so this empty map
                    // has no effect on the GET.
                    return params;
                }
            };
            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallHelpHistory");
        } else {
            // The offline path hides the list but keeps its adapter, so the old rows come back on
            // the next successful load.
            binding.tvError.setText("Please check your internet connection");
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            // The toast is shown in addition to the text in the empty panel.
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint, which onViewCreated reads, already holds
        // the new value.
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached; the activity check stops a load
        // with no context.
        if (isVisibleToUser && getActivity() != null) {
            callAPIHistory();
        }
    }

    /**
     * A null element is an ad row, any other a ticket row; both use one cell layout and switch
     * between its views.
     */
    public class HelpHistoryAdapter extends BaseAdapter implements ListAdapter {
        /**
         * The list may hold nulls as ad markers. The adapter keeps the list it was given, the one
         * the fragment built, rather than a copy.
         */
        private List<ModelHelpHistory> historyList;
        private Context context;
        /**
         * getItemViewType returns these two values, and getView compares against them to choose
         * the row kind.
         */
        int TYPE_AD = 0;
        int TYPE_DATA = 1;

        public HelpHistoryAdapter(Context context, List<ModelHelpHistory> historyList) {
            this.historyList = historyList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns null for an ad row.
            return historyList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Every row reports id 0.
            return 0;
        }

        @SuppressLint({"InflateParams", "ResourceType"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated with a null parent, so the XML root's layout params are not
                // applied; the lint warning for this is suppressed above.
                convertView = inflater.inflate(R.layout.cell_help_history, null);
            }

            // The view lookups run on every call, for new and recycled rows alike.
            TextView tvSubject = (TextView) convertView.findViewById(R.id.tvSubject);
            TextView tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
            TextView tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            LinearLayout linearNative = (LinearLayout) convertView.findViewById(R.id.linearNative);

            // A recycled row may have been either kind, so every view's visibility is set.
            int ticketVisibility = getItemViewType(position) == TYPE_AD ? View.GONE : View.VISIBLE;
            tvSubject.setVisibility(ticketVisibility);
            tvMessage.setVisibility(ticketVisibility);
            tvDate.setVisibility(ticketVisibility);
            tvStatus.setVisibility(ticketVisibility);

            if (getItemViewType(position) == TYPE_AD) {
                linearNative.setVisibility(View.VISIBLE);
                // Each time an ad row is bound, a new Google ad view is created and loaded in
                // linearNative. The call clears linearNative first, so the row holds one ad. The
                // cast works because the fragment builds the adapter with its activity.
                Utils.loadNativeAdGoogle((Activity) context, linearNative, 0);
            } else {
                linearNative.setVisibility(View.GONE);
                ModelHelpHistory model = historyList.get(position);
                tvSubject.setText(model.subject);
                tvMessage.setText(model.message);
                tvDate.setText(model.date);
                // "0" is an open question and "1" one that support has answered.
                if (model.status.equalsIgnoreCase("1")) {
                    tvStatus.setText("Solved");
                } else if (model.status.equalsIgnoreCase("0")) {
                    tvStatus.setText("Pending");
                } else {
                    // Any other status value is shown unchanged; for example, "2" displays as "2".
                    tvStatus.setText(model.status);
                }
            }
            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            // The null marker added by callAPIHistory is the only thing that tells an ad row from
            // a ticket.
            if (historyList.get(position) == null) {
                return TYPE_AD;
            } else {
                return TYPE_DATA;
            }
        }
    }
}
