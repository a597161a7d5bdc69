/*
 * Shows the user's team in two levels. onCreateView requests level "0" for the stored user id, and
 * that reply fills the top list. Tapping a top-level member whose total_joining is above zero
 * requests level "1" for that member's unique_id; that reply fills the second list, swaps it in
 * and sets the static flagDownJoining. Both lists go through DownJoiningAdapter over a copy with a
 * null entry before every fourth member after the first, and the adapter draws each null as a
 * native ad row. A "false" flag or no connection shows the no-data panel instead.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garralia.easyquick.secure.cloudbrowser.Constants;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelDownJoining;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentMyTeamBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMyTeam extends Fragment {
    FragmentMyTeamBinding binding;
    Activity activity;
    /**
     * mainArrayList is created only in onCreateView and only appended to; subArrayList is replaced
     * at the start of every callAPIDownLine, so it holds only the team of the member tapped last.
     */
    ArrayList<ModelDownJoining> mainArrayList, subArrayList;
    Preferences preferences;
    /**
     * Set to true whenever the second-level list is shown; nothing in this class sets it back, and
     * being static it outlives this fragment instance.
     */
    public static boolean flagDownJoining = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_team, container, false);
        View v = binding.getRoot();
        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, 0);

        mainArrayList = new ArrayList<>();
        subArrayList = new ArrayList<>();
        String userId = preferences.getPRE_Id();
        // Status "0" asks for the user's own direct team.
        callAPIDownLine(activity, "0", userId);
        // The second-level list stays hidden until a level "1" reply arrives.
        binding.lvSubJoining.setVisibility(View.GONE);
        binding.lvJoining.setVisibility(View.VISIBLE);

        // Only the top list has a click listener, so drilling down stops at the second level.
        binding.lvJoining.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i counts the ad rows too, so the tapped row's own item is read; an ad row is null.
                ModelDownJoining member = (ModelDownJoining) adapterView.getItemAtPosition(i);
                if (member != null) {
                    // total_joining is parsed as an int; a member with 0 has no team, so nothing
                    // is requested.
                    if (Integer.parseInt(member.total_joining) > 0) {
                        Utils.animationPopUp(view);
                        String uniqueId = member.unique_id;
                        // Status "1" asks for the tapped member's team; its reply replaces the
                        // second-level list.
                        callAPIDownLine(activity, "1", uniqueId);
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds a list in which null entries are ad slots. Status "0" uses cell_down_joining with a
     * mobile field; any other status uses cell_sub_down_joining without one.
     */
    public class DownJoiningAdapter extends BaseAdapter implements ListAdapter {
        /**
         * Values returned by getItemViewType: 0 marks a null ad slot, 1 a member.
         */
        int TYPE_AD = 0, TYPE_DATA = 1;
        private List<ModelDownJoining> joiningList;
        private Context context;
        private String Status;
        public int flagPos = 11;

        public DownJoiningAdapter(Context context, List<ModelDownJoining> list, String status) {
            this.joiningList = list;
            this.context = context;
            this.Status = status;
        }


        @Override
        public int getCount() {
            // The count includes the null ad slots.
            return joiningList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null for ad slots; the item click listener relies on this to ignore them.
            return joiningList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Status is fixed per adapter, so one adapter only ever inflates one of the two cell
            // layouts.
            if (Status.equalsIgnoreCase("0")) {
                if (view == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    view = layoutInflater.inflate(R.layout.cell_down_joining, null);
                }
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                TextView tvMobile = (TextView) view.findViewById(R.id.tvMobile);
                TextView tvJoining = (TextView) view.findViewById(R.id.tvJoining);
                LinearLayout llMain = (LinearLayout) view.findViewById(R.id.llMain);
                LinearLayout linearNative = (LinearLayout) view.findViewById(R.id.linearNative);

                tvName.setTypeface(Utils.customFont(context));
                tvMobile.setTypeface(Utils.customFont(context));
                tvJoining.setTypeface(Utils.customFont(context));

                // Each cell layout holds both a member area and a native ad container. Every bind
                // sets both visibilities, so a recycled view works for either row kind.
                if (getItemViewType(position) == TYPE_AD) {
                    linearNative.setVisibility(View.VISIBLE);
                    llMain.setVisibility(View.GONE);
                    // The native ad is requested again each time an ad row is bound.
                    Utils.showNativeFB(context,linearNative);
                } else {
                    linearNative.setVisibility(View.GONE);
                    llMain.setVisibility(View.VISIBLE);
                    // A random gradient is picked on every bind, e.g. from five gradients
                    // nextInt(5) yields 0 to 4, so a row's colour can change when it scrolls back
                    // into view.
                    llMain.setBackgroundResource(Utils.arrayGradients[new Random().nextInt(Utils.arrayGradients.length)]);
                    tvName.setText(joiningList.get(position).user_name);
                    tvJoining.setText(joiningList.get(position).total_joining);
                    // Only the top-level rows show a mobile number; second-level rows never have
                    // one read.
                    tvMobile.setText(joiningList.get(position).mobile_no);
                }

            } else {
                if (view == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    view = layoutInflater.inflate(R.layout.cell_sub_down_joining, null);
                }
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                TextView tvJoining = (TextView) view.findViewById(R.id.tvJoining);
                LinearLayout llMain = (LinearLayout) view.findViewById(R.id.llMain);
                LinearLayout linearNative = (LinearLayout) view.findViewById(R.id.linearNative);

                tvName.setTypeface(Utils.customFont(context));
                tvJoining.setTypeface(Utils.customFont(context));

                if (getItemViewType(position) == TYPE_AD) {
                    linearNative.setVisibility(View.VISIBLE);
                    llMain.setVisibility(View.GONE);
                    Utils.showNativeFB(context,linearNative);
                } else {
                    linearNative.setVisibility(View.GONE);
                    llMain.setVisibility(View.VISIBLE);
                    llMain.setBackgroundResource(Utils.arrayGradients[new Random().nextInt(Utils.arrayGradients.length)]);
                    tvName.setText(joiningList.get(position).user_name);
                    tvJoining.setText(joiningList.get(position).total_joining);
                }
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries are the ad placeholders inserted in callAPIDownLine.
            if (joiningList.get(position) == null) {
                return TYPE_AD;
            } else {
                return TYPE_DATA;
            }
        }
    }

    /**
     * POSTs the status ("0" top level, anything else second level) and a user id. The reply fills
     * mainArrayList or subArrayList and swaps in the matching list with a fresh adapter.
     */
    public void callAPIDownLine(Context ctx, String Status, String UserId) {
        if (Utils.isOnline(ctx)) {
            Utils.showProgressDialog(ctx);
            // This local instance supplies the bearer token in getHeaders below.
            Preferences preferences = new Preferences(ctx);
            // Reset before the request so a second-level reply holds only the newly tapped
            // member's team.
            subArrayList = new ArrayList<>();
            final StringRequest stringRequest = new StringRequest(Request.Method.POST, InitAPI.getDownLine,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //Disimissing the progress dialog
                            Utils.hideProgressDialog();
                            // A null or empty body leaves both lists as they were.
                            if (!(response == null || response == "")) {
                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    String flag = jobj.getString("flag");
                                    String message = jobj.getString("message");

                                    // A "false" flag in any casing hides both lists, shows the
                                    // no-data panel and shows the server message in a dialog.
                                    if (flag == "false" || flag.equalsIgnoreCase("false")) {
                                        {
                                            binding.linearNoData.setVisibility(View.VISIBLE);
                                            binding.lvJoining.setVisibility(View.GONE);
                                            binding.lvSubJoining.setVisibility(View.GONE);
                                            Utils.dialog(ctx, message);
                                        }
                                    } else {
                                        binding.linearNoData.setVisibility(View.GONE);
                                        // Without a data key the no-data panel is hidden, but both
                                        // lists keep their earlier content.
                                        if (jobj.has("data")) {
                                            JSONArray jsonArray = jobj.getJSONArray("data");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                ModelDownJoining modelDownJoining = new ModelDownJoining();
                                                modelDownJoining.unique_id = jsonArray.getJSONObject(i)
                                                        .getString("unique_id");
                                                modelDownJoining.user_name = jsonArray.getJSONObject(i)
                                                        .getString("user_name");
                                                modelDownJoining.total_joining = jsonArray.getJSONObject(i)
                                                        .getString("total_joining");
                                                // Only top-level entries read mobile_no; a missing
                                                // key throws and drops the rest of this reply
                                                // through the catch below.
                                                if (Status.equalsIgnoreCase("0")) {
                                                    modelDownJoining.mobile_no = jsonArray.getJSONObject(i)
                                                            .getString("mobile_no");
                                                    mainArrayList.add(modelDownJoining);
                                                } else {
                                                    subArrayList.add(modelDownJoining);
                                                }
                                            }

                                            if (Status.equals("0")) {
                                                binding.lvSubJoining.setVisibility(View.GONE);
                                                binding.lvJoining.setVisibility(View.VISIBLE);
                                                ArrayList<ModelDownJoining> modelDownJoiningArrayList = new ArrayList<>();
                                                // With nine members m0 to m8 the copy becomes m0 m1
                                                // m2 m3 null m4 m5 m6 m7 null m8: an ad row after
                                                // every four members, 11 rows in all.
                                                for (int position = 0; position < mainArrayList.size(); position++) {
                                                    // a null entry is shown as a native ad row
                                                    if (position % 4 == 0 && position != 0) {
                                                        modelDownJoiningArrayList.add(null);
                                                    }
                                                    modelDownJoiningArrayList.add(mainArrayList.get(position));
                                                }
                                                // A new adapter is built for each reply rather than
                                                // refreshing the old one.
                                                binding.lvJoining.setAdapter(new DownJoiningAdapter(ctx, modelDownJoiningArrayList, Status));
                                            } else {
                                                // Marks that the second-level list is now the one
                                                // shown.
                                                flagDownJoining = true;
                                                binding.lvJoining.setVisibility(View.GONE);
                                                binding.lvSubJoining.setVisibility(View.VISIBLE);
                                                ArrayList<ModelDownJoining> modelDownJoiningArrayList = new ArrayList<>();
                                                for (int position = 0; position < subArrayList.size(); position++) {
                                                    if (position % 4 == 0 && position != 0) {
                                                        modelDownJoiningArrayList.add(null);
                                                    }
                                                    modelDownJoiningArrayList.add(subArrayList.get(position));
                                                }
                                                // "1" is passed directly; any status other than "0"
                                                // selects the second-level layout anyway.
                                                binding.lvSubJoining.setAdapter(new DownJoiningAdapter(ctx, modelDownJoiningArrayList, "1"));
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    // Parse failures are only logged; the dialog is already
                                    // hidden.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            //Dismissing the progress dialog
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
                    // Sent as form fields under the keys held in Constants; Volley encodes them
                    // into the POST body.
                    params.put(Constants.status, Status);
                    params.put(Constants.user_id, UserId);
                    return params;
                }
            };

            AppSingleton.getInstance(ctx).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            // Offline, no request is made: both lists are hidden and the no-data panel plus a
            // message are shown.
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.lvJoining.setVisibility(View.GONE);
            binding.lvSubJoining.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }
}
