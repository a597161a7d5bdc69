/*
 * Fetches the extra-task list once the view exists, sending the stored token as a Bearer header,
 * and shows it in listView; an error panel replaces the list when the server answers "false" or
 * the device is offline. Parsing fills two parallel lists, arrayList with each id and name and
 * arrayListType with each ad network, and the row click reads both by position. callExtraTaskList
 * replaces both lists before each request, so a new load starts from empty lists. The inner
 * adapter only renders names, and the click listener is set on listView before any adapter exists.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garralia.easyquick.secure.cloudbrowser.Activity.VideoAdsActivity;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelTask;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentExtraTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the extra tasks fetched from the server. Tapping a row opens VideoAdsActivity with that
 * task's id ("task") and ad network ("type": google, facebook or appnext).
 */
public class ExtraTaskFragment extends Fragment {

    /**
     * Set in onCreateView and used later by the click listener, the adapter and the request
     * callbacks.
     */
    Activity activity;
    Preferences preferences;

    FragmentExtraTaskBinding binding;
    /**
     * Replaced by a new list on each callExtraTaskList; the adapter keeps the list it was given.
     */
    ArrayList<ModelTask> arrayList;
    // The ad network of each task, at the same positions as arrayList.
    ArrayList<String> arrayListType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the root to container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra_task, container, false);
        View rootView = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        // Loads a Facebook banner into linearBanner as soon as the view is inflated.
        Utils.bannerAdLoadFacebook(activity, binding.linearBanner, 0);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener reads the fragment's lists at tap time, so it sees whatever the latest
        // reply filled.
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, VideoAdsActivity.class);
                // The positions line up because both lists are appended together in the same loop.
                intent.putExtra("task", arrayList.get(position).getId());
                intent.putExtra("type", arrayListType.get(position));
                startActivity(intent);
                Utils.nextScreenAnimation(activity);
            }
        });

        // Called from onViewCreated, so binding exists by the time the reply updates the views.
        callExtraTaskList();
    }

    public void callExtraTaskList() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            // Fresh lists for each call, so a repeated load does not append to the old rows.
            arrayList = new ArrayList<>();
            arrayListType = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.ExtraTask, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hidden before parsing, so the dialog closes even if parsing then fails.
                    Utils.hideProgressDialog();

                    if (response == null || response == "") {
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String flag = jsonObject.getString("flag");
                        String msg = jsonObject.getString("message");
                        // Any flag value other than "false", in any case, is taken as success.
                        if (flag == "false" || flag.equalsIgnoreCase("false")) {
                            binding.linearNoData.setVisibility(View.VISIBLE);
                            binding.listView.setVisibility(View.GONE);
                            // The server's message is shown in place of the list.
                            binding.tvError.setText(msg);
                        } else {
                            binding.linearNoData.setVisibility(View.GONE);
                            binding.listView.setVisibility(View.VISIBLE);
                            // A successful reply without data shows listView but sets no new
                            // adapter.
                            if (jsonObject.has("data")) {
                                JSONArray array = jsonObject.getJSONArray("data");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // getString throws JSONException on a missing id, name or
                                    // type, which ends the loop before an adapter is set, so no
                                    // rows are shown.
                                    arrayList.add(new ModelTask(object.getString("id"), object.getString("name")));
                                    arrayListType.add(object.getString("type"));
                                }
                                // A new adapter for each reply, over the list just filled.
                                binding.listView.setAdapter(new ExtraTaskAdapter(activity, arrayList));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP error only closes the dialog; the views stay as they were.
                    Utils.hideProgressDialog();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }
            };

            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallExtraTask");
        } else {
            // Offline shows the empty panel without sending any request; tvError keeps its
            // previous text.
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }


    /**
     * An inner class, so each instance holds a reference to the fragment; it renders one item_task
     * row per task, showing only the name.
     */
    public class ExtraTaskAdapter extends BaseAdapter implements ListAdapter {
        private Context context;
        private ArrayList<ModelTask> arrayList;

        public ExtraTaskAdapter(Context context, ArrayList<ModelTask> arrayList) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click listener ignores this id and works by position.
            return 0;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View rootView, ViewGroup viewGroup) {
            View view = rootView;
            // Reuses a recycled row when ListView offers one, and inflates item_task only for new
            // rows.
            if (rootView == null) {
                // Inflated with a null parent, so the layout params on item_task's root are not
                // applied.
                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_task, null);
            }

            TextView txtTask = (TextView) view.findViewById(R.id.txtTask);
            txtTask.setText(arrayList.get(i).getName());

            return view;
        }
    }
}
