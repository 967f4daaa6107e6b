/*
 * Shows an array of Response objects as a list of plain Buttons, one per entry, with the text of
 * each text response as the button label. The hosting list view calls getCount, getItem and
 * getView through the BaseAdapter contract.
 */
package com.tordavik.drmood.psycoquiz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

public class ResponseAdapter extends BaseAdapter {

    private Context mContext;
    private Response[] responses;

    public ResponseAdapter(Context context, Response[] responses) {
        this.mContext = context;
        this.responses = responses;
    }

    @Override
    public int getCount() {
        return responses.length;
    }

    @Override
    public Object getItem(int position) {
        return responses[position];
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Button btn;

        if (convertView == null) {

            btn = new Button(mContext);

            // The button does not take focus or clicks, so taps are left to the view that hosts
            // this adapter.
            btn.setFocusable(false);
            btn.setClickable(false);
            btn.setPadding(8, 8, 8, 8);

        } else {
            btn = (Button) convertView;
        }
        // Only ResponseText entries set a label. For other Response types, a recycled button keeps
        // its old text and a new one stays blank.
        Response response = responses[position];
        if (response instanceof ResponseText)
        {
            ResponseText rt = (ResponseText) response;
            btn.setText(rt.getText());
        }

        return btn;
    }
}
