/*
 * Rows are recycled through a Holder stored as the view tag, so findViewById runs only when a row
 * is first inflated. The list starts empty and is replaced whole by setList, and the adapter never
 * refreshes itself, so a refresh is left to the caller. Each callback is optional and ignored
 * while unset. Each callback receives the position captured when its row was last bound.
 */
package com.ixtetor.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.ConsigeeAddressListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the shipping addresses (consigee_address_list_item): name, phone, area and
 * detail, a default mark, and the set-default, edit and delete actions, which are handed to the
 * screen through SetDefaultInte, EditInte and DeleteInte with the row's index in the list.
 */
public class ConsigeeAddressAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list = new ArrayList<>();
    private SetDefaultInte setDefaultInte;
    private EditInte editInte;
    private DeleteInte deleteInte;

    public ConsigeeAddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference without refreshing; a null list is allowed and counts as zero rows.
     */
    public void setList(List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list) {
        this.list = list;
    }

    public void setSetDefaultInte(SetDefaultInte setDefaultInte) {
        this.setDefaultInte = setDefaultInte;
    }

    public void setEditInte(EditInte editInte) {
        this.editInte = editInte;
    }

    public void setDeleteInte(DeleteInte deleteInte) {
        this.deleteInte = deleteInte;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's index doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row is inflated only when there is none to reuse; recycled rows take their Holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.consigee_address_list_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ConsigeeAddressListInfo.ResultBean.AddressListBean item = list.get(position);
        holder.name.setText(item.getAddress_realname());
        holder.phone.setText(item.getAddress_mob_phone());
        // Area and detail are joined with no separator, and a null detail adds nothing, so area X
        // with a null detail shows just X.
        holder.address.setText(item.getArea_info() + (item.getAddress_detail() == null ? "" : item.getAddress_detail()));
        // The default flag is compared with the string "1"; any other value, null included, shows
        // the unticked icon and 设为默认.
        if ("1".equals(item.getAddress_is_default())) {
            holder.defaultIcon.setImageResource(R.mipmap.icon_check_true);
            holder.defaultTxt.setText("默认地址");
        } else {
            holder.defaultIcon.setImageResource(R.mipmap.icon_check_false);
            holder.defaultTxt.setText("设为默认");
        }
        // Listeners are replaced on each bind, so recycled rows report the current position, not
        // the one they were first made for.
        holder.defaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setDefaultInte != null) {
                    // The icon is passed on so the screen can change the tick itself.
                    setDefaultInte.setDefault(position, holder.defaultIcon);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editInte != null) {
                    editInte.edit(position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteInte != null) {
                    deleteInte.delete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Keeps one row's views so their lookups happen once per inflated view.
     */
    private static class Holder {
        final TextView name;
        final TextView phone;
        final TextView address;
        final View defaultView;
        final ImageView defaultIcon;
        final TextView defaultTxt;
        final TextView edit;
        final TextView delete;

        Holder(View view) {
            name = view.findViewById(R.id.consignee_name);
            phone = view.findViewById(R.id.consignee_phone);
            address = view.findViewById(R.id.consignee_address);
            defaultView = view.findViewById(R.id.default_view);
            defaultIcon = view.findViewById(R.id.default_icon);
            defaultTxt = view.findViewById(R.id.default_txt);
            edit = view.findViewById(R.id.edit_btn);
            delete = view.findViewById(R.id.delete_btn);
        }
    }

    /** The row's default mark was tapped: make that address the default. */
    public interface SetDefaultInte {
        void setDefault(int position, ImageView default_icon);
    }

    /** The row's edit button was tapped. */
    public interface EditInte {
        void edit(int position);
    }

    /** The row's delete button was tapped. */
    public interface DeleteInte {
        void delete(int position);
    }
}
