/*
 * Binds a list of ModelVideo items to rows showing the name and a thumbnail that Glide loads from
 * the video URL, and opens VideoPlayActivity with url, name and flag when the play icon is tapped.
 * Some rows also show a native ad block, chosen by getItemViewType from flagPos. When the last row
 * binds, the bottom-reached listener is called so the caller can fetch more, and addItemMore
 * appends that page to the same list.
 */
package com.garralia.easyquick.secure.cloudbrowser.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralia.easyquick.secure.cloudbrowser.Activity.VideoPlayActivity;
import com.garralia.easyquick.secure.cloudbrowser.Model.ModelVideo;
import com.garralia.easyquick.secure.cloudbrowser.OnBottomReachedListener;
import com.garralia.easyquick.secure.cloudbrowser.R;
import com.garralia.easyquick.secure.cloudbrowser.Utils;
import com.garralia.easyquick.secure.cloudbrowser.databinding.RecyclerViewListItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

	Context mContext;
	OnBottomReachedListener onBottomReachedListener;
	/**
	 * Both view types use the same layout; the type only decides whether the linearNative ad block
	 * is shown.
	 */
	int TYPE_AD = 0;
	int TYPE_DATA = 1;
	/**
	 * Static, so changing it affects every instance: with 2, every even position except 0 carries
	 * an ad.
	 */
	public static int flagPos = 2;

	boolean flag;
	ArrayList<ModelVideo> arrayList;
	public RecyclerViewAdapter(Context context,ArrayList<ModelVideo> list,boolean flag)
	{
		arrayList=list;
		mContext=context;
		this.flag=flag;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		RecyclerViewListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.recycler_view_list_item, parent, false);
		return new MyViewHolder(binding);

	}

	@Override
	public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
		holder.binding.txtName.setText(arrayList.get(position).getName());
		// The loading icon shows and the play icon stays hidden until Glide reports a ready image;
		// a failure keeps this state, so that row has no visible play button.
		holder.binding.imgProcess.setVisibility(View.VISIBLE);
		holder.binding.imgPlay.setVisibility(View.GONE);

		Glide.with(mContext)
				.load(arrayList.get(position).getVideo_url())
				.apply(new RequestOptions()
						.error(R.drawable.app_icon))
				.thumbnail(Glide.with(mContext).load(arrayList.get(position).getVideo_url()))
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						holder.binding.imgPlay.setVisibility(View.GONE);
						holder.binding.imgProcess.setVisibility(View.VISIBLE);
						// Returning false in both callbacks lets Glide still set the image itself,
						// or app_icon on error.
						return false;
					}
					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						holder.binding.imgProcess.setVisibility(View.GONE);
						holder.binding.imgPlay.setVisibility(View.VISIBLE);
						return false;
					}
				})
				.into(holder.binding.imgThumbnail);

		holder.binding.imgPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent=new Intent(mContext, VideoPlayActivity.class);
				intent.putExtra("url",arrayList.get(position).getVideo_url());
				intent.putExtra("name",arrayList.get(position).getName());
				intent.putExtra("flag",flag);
				mContext.startActivity(intent);
			}
		});

		if (getItemViewType(position) == TYPE_AD) {
			holder.binding.linearNative.setVisibility(View.VISIBLE);
			Utils.showNativeFB(mContext,holder.binding.linearNative);
		} else {
			holder.binding.linearNative.setVisibility(View.GONE);
		}

		// Lists of one item never trigger it. setOnBottomReachedListener must be called before the
		// last row binds, since the listener is called without a null check.
		if (arrayList.size() > 1 && position == (arrayList.size() - 1)) {
			onBottomReachedListener.onBottomReached(position);
		}

	}

	public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
		this.onBottomReachedListener = onBottomReachedListener;
	}


	@Override
	public int getItemCount() {
		return arrayList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With flagPos 2, positions 0, 1 and 3 are data rows and 2, 4 and 6 are ad rows.
		if (position == 0) {
			return TYPE_DATA;
		} else {
			return position % flagPos == 0 ? TYPE_AD : TYPE_DATA;
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		RecyclerViewListItemBinding binding;
		public MyViewHolder(RecyclerViewListItemBinding itemBinding) {
			super(itemBinding.getRoot());
			binding = itemBinding;

		}
	}

	/**
	 * Appends to the same list given to the constructor and announces only the new range: with 10
	 * items and 5 added, positions 10 to 14 are inserted.
	 */
	public void addItemMore(ArrayList<ModelVideo> list) {
		int sizeInit = arrayList.size();
		arrayList.addAll(list);
		notifyItemRangeInserted(sizeInit, list.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
