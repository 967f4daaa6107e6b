/*
 * Binds a list of Session objects to card views in a RecyclerView. Each card shows the session
 * date, its emotion and its percentage. onCreateViewHolder inflates the card layout and wraps it
 * in a holder that looks up its text views once. onBindViewHolder then fills those views for a
 * position. Cards are reused, so every view is set on each bind, including the empty-string cases.
 */
package com.tordavik.drmood.psycoquiz.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {

    /**
     * Holds the card and its three text views, found by id once when the card is inflated, so each
     * bind writes to them directly.
     */
    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView sessionDate;
        TextView sessionPercent;
        TextView sessionEmotion;

        SessionViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            sessionDate = itemView.findViewById(R.id.session_date);
            sessionPercent = itemView.findViewById(R.id.session_percent);
            sessionEmotion = itemView.findViewById(R.id.session_emotion);
        }
    }

    /**
     * Read on every count and bind without copying, so changes to the list show after the
     * RecyclerView is notified.
     */
    List<Session> sessions;

    public SessionAdapter(List<Session> sessions) {
        this.sessions = sessions;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_historical_session, viewGroup, false);
        return new SessionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SessionViewHolder sessionViewHolder, int i) {
        Session session = sessions.get(i);

        String date = "";
        // The timestamp is taken as milliseconds since the epoch, which is what the Date
        // constructor expects.
        Date sessionDate = new Date(session.getTimestamp());
        try {
            // Month/day/year in the device's default time zone; for example, 3 July 2020 becomes
            // "Séance du 07/03/2020".
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            date = "Séance du " + sdf.format(sessionDate);
        } catch (Exception e) {
            date = "Séance du " + "xx";
        }

        sessionViewHolder.sessionDate.setText(date);

        // A null emotion empties this view, which may still show the session it was bound to before.
        if(session.getEmotion() != null) {
            sessionViewHolder.sessionEmotion.setText(session.getEmotion().toString());
        } else {
            sessionViewHolder.sessionEmotion.setText("");
        }

        // The percentage shows only when greater than zero: 75 becomes "75%", while 0 or a
        // negative value leaves the view empty.
        sessionViewHolder.sessionPercent.setText(session.getPercent() > 0 ? session.getPercent() + "%" : "");
    }
}
