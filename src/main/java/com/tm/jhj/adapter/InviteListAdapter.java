/*
 * Fills a ListView with invited people, one row each, showing the mobile number, the registration
 * time and two yes/no icons for card binding and investing. Rows reuse their views through a tag
 * holder. setData and addData change the backing list and then redraw the whole list.
 */
package com.tm.jhj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.InvitePerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友列表
 */
public class InviteListAdapter extends BaseListAdapter {
    private List<InvitePerson> mInvitePersons = new ArrayList<>();

    public InviteListAdapter(Context context) {
        super(context, null, false);
    }

    @Override
    public int getCount() {
        return mInvitePersons.size();
    }

    @Override
    public Object getItem(int position) {
        // Each row instead keeps its item under the key_tag_item_data tag, set in getView, so
        // click handling reads the data from the view.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view and its holder are built only for a fresh row. The inherited click listener is
        // attached once at that point, and reused views keep it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_list_invite_item, null);
            ProductViewHolder productViewHolder = new ProductViewHolder();
            convertView.setTag(productViewHolder);

            productViewHolder.mobile = (TextView) convertView.findViewById(R.id.mobile_tv);
            productViewHolder.time = (TextView) convertView.findViewById(R.id.time_tv);
            productViewHolder.isBindCard = (ImageView) convertView.findViewById(R.id.bind_card);
            productViewHolder.IsInvite = (ImageView) convertView.findViewById(R.id.invite);
            convertView.setOnClickListener(mItemClickListener);
        }
        ProductViewHolder viewHolder = (ProductViewHolder) convertView.getTag();
        InvitePerson invitePerson =  mInvitePersons.get(position);
        viewHolder.mobile.setText(invitePerson.mobile);
        viewHolder.time.setText(invitePerson.registerTime);
        // Only the exact string "true" counts as yes; null or any other value shows the no icon.
        if ("true".equals(invitePerson.bindCard)) {
            viewHolder.isBindCard.setImageResource(R.drawable.yes);
        } else {
            viewHolder.isBindCard.setImageResource(R.drawable.no);
        }
        if ("true".equals(invitePerson.invest)) {
            viewHolder.IsInvite.setImageResource(R.drawable.yes);
        } else {
            viewHolder.IsInvite.setImageResource(R.drawable.no);
        }
        // The view is re-tagged on every bind, so a reused view carries the person it now shows.
        convertView.setTag(R.id.key_tag_item_data, invitePerson);
        return convertView;
    }

    @Override
    public void setData(List list) {
        // Replaces the whole list, whereas addData below appends to it.
        mInvitePersons.clear();
        mInvitePersons.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public void addData(List list) {
        mInvitePersons.addAll(list);
        notifyDataSetChanged();
    }

    class ProductViewHolder {
        public TextView mobile;
        public ImageView isBindCard;
        public TextView time;
        public ImageView IsInvite;
    }
}
