/*
 * Shows invited team members in a RecyclerView, one row per member with mobile number,
 * registration time, name and two yes/no icons. setData replaces mList and redraws every row,
 * while loadMoreData appends and reports only the inserted range. When onBindViewHolder runs, each
 * holder reads its own item from the shared mList by its adapter position.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.MyteamItem;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.MyteamHolder> {
    /**
     * Raw list; onBindView casts each element to MyteamItem, so it may hold only MyteamItem
     * entries or null.
     */
    private List mList = new ArrayList<>();
    private Context mContext;

    public TeamAdapter(Context context) {
        mContext = context;
    }

    public void setData(List mDatas) {
        mList.clear();
        mList.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void loadMoreData(List mDatas) {
        // The old size is the index of the first appended row: with 10 rows and 5 new ones,
        // positions 10 to 14 are reported as inserted.
        int currPos = mList.size();
        mList.addAll(mDatas);
        notifyItemRangeInserted(currPos, mDatas.size());
    }

    @Override
    public MyteamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the RecyclerView here.
        View view=View.inflate(mContext,R.layout.list_item_my_team_invite_item,null);
        return new MyteamHolder(view);
    }

    @Override
    public void onBindViewHolder(MyteamHolder holder, int position) {

        // position isn't passed on; onBindView looks up its item with getAdapterPosition instead.
        holder.onBindView();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyteamHolder extends RecyclerView.ViewHolder {
        private TextView mobileTv;
        private TextView timeTv;
        private TextView nameTv;
        private ImageView bindCardIv;
        private ImageView inviteIv;

        public MyteamHolder(View itemView) {
            super(itemView);
            mobileTv= (TextView) itemView.findViewById(R.id.mobile_tv);
            timeTv= (TextView) itemView.findViewById(R.id.time_tv);
            nameTv= (TextView) itemView.findViewById(R.id.name);
            bindCardIv= (ImageView) itemView.findViewById(R.id.bind_card);
            inviteIv= (ImageView) itemView.findViewById(R.id.invite);
        }

        public void onBindView() {
            MyteamItem myteamItem= (MyteamItem) mList.get(getAdapterPosition());
            // A null entry leaves the row's views unchanged.
            if (myteamItem!=null){
                mobileTv.setText(myteamItem.mobile);
                timeTv.setText(myteamItem.registerTime);
                nameTv.setText(myteamItem.name);
                // bindCard picks the yes or no drawable for bindCardIv, and invest does the same
                // for inviteIv.
                if (myteamItem.bindCard){
                    bindCardIv.setImageResource(R.drawable.yes);
                }else {
                    bindCardIv.setImageResource(R.drawable.no);
                }
                if (myteamItem.invest){
                    inviteIv.setImageResource(R.drawable.yes);
                }else {
                    inviteIv.setImageResource(R.drawable.no);
                }
            }
        }
    }
}
