/*
 * Fetches a task list with an authorised GET through the app-wide Volley queue and shows it in a
 * ListView through the inner TaskAdapter. onCreateView must run first, because it inflates the
 * data binding and caches the activity and Preferences that callTaskList and the click handlers
 * read later. onViewCreated then starts the request and wires the clicks. The response callback
 * switches between the list and the no-data panel and installs a new adapter over a new list. Both
 * click paths cast the host to MainActivity, so any other host activity makes a tap throw
 * ClassCastException.
 */
package com.garralia.easyquick.secure.cloudbrowser.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.garralia.easyquick.secure.cloudbrowser.Activity.MainActivity;
import com.garralia.easyquick.secure.cloudbrowser.AppSingleton;
import com.garralia.easyquick.secure.cloudbrowser.InitAPI;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelTask;
import com.garralia.easyquick.secure.cloudbrowser.Preferences;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.FragmentTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists tasks fetched from the server. Tapping a row has MainActivity show TaskDetailActivity,
 * passing that task's id as the "task" argument.
 */
public class TaskFragment extends Fragment {

    /**
     * Cached in onCreateView. The network callbacks and click handlers use it as their Context and
     * as the MainActivity they navigate through.
     */
    Activity activity;
    Preferences preferences;

    /**
     * Holds the inflated fragment_task views. It is set in onCreateView and read by the response
     * callbacks after the view exists.
     */
    FragmentTaskBinding binding;
    /**
     * Each online call to callTaskList replaces this with a new empty list, which that call's
     * response fills and hands to its adapter.
     */
    ArrayList<ModelTask> arrayList;
    int[] colorArray = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);
        rootView = binding.getRoot();

        activity = getActivity();
        preferences = new Preferences(activity);

        Utils.bannerAdLoadFacebook(activity,binding.linearBanner,0);
        colorArray = activity.getResources().getIntArray(R.array.colorArray);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started only after the view exists, since the callbacks write into the binding's views.
        callTaskList();

        // The card opens the detail screen with "0" as the task instead of an id taken from the
        // list.
        binding.cardGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).showTaskDetail("0");
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The task is read from the list the tapped row's adapter shows, since a refresh
                // replaces arrayList before its new rows arrive.
                ((MainActivity) activity).showTaskDetail(((ModelTask) parent.getItemAtPosition(position)).getId());
            }
        });

    }


    /**
     * Both the success and error listeners hide the progress dialog shown here. With no connection
     * it sends no request and shows the no-data panel with a message instead.
     */
    public void callTaskList() {
        if (Utils.isOnline(activity)) {
            Utils.showProgressDialog(activity);
            // Reset before the request is queued. The response appends to whatever list this field
            // holds when it arrives.
            arrayList = new ArrayList<>();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, InitAPI.gettask, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hidden before any parsing, so a malformed body or a thrown JSONException
                    // still leaves the dialog closed.
                    Utils.hideProgressDialog();

                    if (response == null || response == ""){
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when flag or message is missing. The
                        // catch below then logs it and leaves the views unchanged.
                        String flag = jsonObject.getString("flag");
                        String msg = jsonObject.getString("message");
                        // A false flag switches to the no-data panel and shows the server's
                        // message in a dialog. Any other flag value counts as success.
                        if (flag == "false" || flag.equalsIgnoreCase("false")) {

                            binding.linearNoData.setVisibility(View.VISIBLE);
                            binding.listView.setVisibility(View.GONE);
                            Utils.dialog(activity,msg);

                        } else {
                            binding.linearNoData.setVisibility(View.GONE);
                            binding.listView.setVisibility(View.VISIBLE);
                            // If data is absent, the list is made visible but keeps whatever
                            // adapter it already had, or none.
                            if (jsonObject.has("data")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // Each element needs both id and name. One missing key throws and
                                // ends the loop before setAdapter runs, so a partial list is never
                                // shown.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    arrayList.add(new ModelTask(jsonArray.getJSONObject(i).getString("id"),
                                            jsonArray.getJSONObject(i).getString("name")));
                                }
                                // A new adapter is set for each response rather than refreshing
                                // the old one, because each call builds a new list.
                                binding.listView.setAdapter(new TaskAdapter(activity, arrayList));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP errors only close the dialog. The list or no-data panel
                    // keeps its previous state, and no message is shown.
                    Utils.hideProgressDialog();
                }
            }

            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + preferences.getPRE_Token());
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };


            AppSingleton.getInstance(activity).addToRequestQueue(stringRequest, "AsyncCallShowAppList");
        } else {
            // Offline, the no-data panel replaces the list and the current adapter is left as it
            // was.
            binding.linearNoData.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            Utils.showMessage(activity, "Please check your internet connection", false);
        }
    }


    /**
     * Adapter over one response's list: one row per task, showing only its name.
     */
    public class TaskAdapter extends BaseAdapter implements ListAdapter {
        private Context context;
        private ArrayList<ModelTask> arrayList;

        /**
         * Keeps a reference to the given list, not a copy, so later changes to that list show on
         * the next redraw.
         */
        public TaskAdapter(Context context, ArrayList<ModelTask> arrayList) {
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
            // Every row reports id 0. The row click handler reads the ModelTask from
            // getItemAtPosition instead of using this id.
            return 0;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View rootView, ViewGroup viewGroup) {
            View view = rootView;
            // A recycled row view is reused as is. Only a null convertView is inflated from
            // item_task.
            if (rootView == null) {
                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_task, null);
            }

            TextView txtTask = (TextView) view.findViewById(R.id.txtTask);
            // Removes every occurrence of "Task " from the name, so "Task 12" shows as "12".
            // replaceAll treats the first argument as a regex, and this one has no special
            // characters.
            txtTask.setText(arrayList.get(i).getName().replaceAll("Task ",""));

            return view;
        }
    }
}
