/*
 * Shows an array of strings as a list, one cell_home row each, and opens DetailsActivity when a
 * row's text is tapped, passing that string as TITLE and its index as POSITION.
 */
package com.garralia.easyquick.secure.cloudbrowser.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.DetailsActivity;
import com.garralia.easyquick.secure.cloudbrowser.R;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private String[] homeList;
    Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvData;
        public MyViewHolder(View view) {
            super(view);
            tvData = (TextView) view.findViewById(R.id.tvData);
        }
    }


    /**
     * The array reference is kept as given, not copied, so changes made to it later by the caller
     * show up here.
     */
    public HomeAdapter(Context Ctx, String[] homeList)
    {
        this.homeList = homeList;
        ctx = Ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_home, parent, false);

        return new HomeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String data = homeList[position];
        holder.tvData.setText(data);
        holder.tvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and index both come from the position captured when this row was bound,
                // read again from homeList at tap time.
                Intent intent = new Intent(ctx, DetailsActivity.class);
                intent.putExtra("TITLE",homeList[position]);
                intent.putExtra("POSITION",position);
                ctx.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return homeList.length;
    }
}
