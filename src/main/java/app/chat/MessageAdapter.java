/*
 * Displays a list of chat items in a RecyclerView, one inflated row per item showing a title, body
 * text, decoded image and formatted time. onCreateViewHolder inflates the row layout,
 * MessageViewHolder looks up the row's views once, and onBindViewHolder fills them from the item
 * at each position. The plan string given at construction decides whether rows past the first few
 * show their text.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrenix.toolkit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.ChatItem;

public final class MessageAdapter extends RecyclerView.Adapter {

    public List<ChatItem> messages;
    public String plan;

    /**
     * Stores the given list itself, not a copy, so later changes to that list are what the adapter
     * reads at bind time.
     */
    public MessageAdapter(ArrayList<ChatItem> messages, String planpc) {
        this.messages = messages;
        this.plan = planpc;
    }

    @Override public final int getItemCount() {
        return this.messages.size();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder holder2 = (MessageViewHolder) holder;
        ChatItem message = this.messages.get(position);

        String title = message.title;
        holder2.title.setText(title);

        // A recycled holder may carry the italic prompt of a later row.
        holder2.text.setTypeface(null, Typeface.NORMAL);
        // Any plan other than "0" shows every message. With "0", positions 0 through 6 show their
        // text and position 7 onward shows the italic upgrade prompt, so the eighth row reads
        // "Upgrade to pro pack".
        if (!this.plan.equals("0")) {
            holder2.text.setText(message.text);
        } else {
            if (position < 7) {
                holder2.text.setText(message.text);
            } else {
                holder2.text.setText("Upgrade to pro pack");
                holder2.text.setTypeface(null, Typeface.ITALIC);
            }
        }

        byte[] bArr = message.imageData;
        // BitmapFactory returns null for bytes it cannot decode, and a null bitmap leaves the
        // image view empty.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        holder2.image.setImageBitmap(bitmap);

        // The timestamp is stored as whole seconds, and Date expects milliseconds, so "1700000000"
        // becomes 1700000000000.
        long time = Long.parseLong(message.timestamp) * 1000;
        String str;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM, hh:mm a");
            str = format.format(new Date(time));
        } catch (Exception e) {
            // Shown in place of a time when building or applying the format throws.
            str = "xx";
        }
        holder2.time.setText(str);

        holder2.chatRow.getContext();
    }

    @Override  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_listview, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * Holds a row's views so each is looked up once when the row is inflated, not again on every
     * bind.
     */
    public static final class MessageViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout chatRow;
        public TextView title;
        public TextView text;
        public ImageView image;
        public TextView time;

        public MessageViewHolder(View view) {
            super(view);

            chatRow = (LinearLayout) view.findViewById(R.id.chat_row);
            title = (TextView) view.findViewById(R.id.title);
            text = (TextView) view.findViewById(R.id.text);
            image = (ImageView) view.findViewById(R.id.image);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
