/*
 * Lists ViewState notifications with a title, an update date and a card color that depends on read
 * state. Tapping a row's title opens DailyUpdateFullDesActivity for that notification. Tapping its
 * delete area asks for confirmation; on OK it deletes the record through the application's
 * repository and removes it from the list. The list given to the constructor is the backing store
 * and is changed in place on delete.
 */
package letest.ncertbooks.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.activity.DailyUpdateFullDesActivity;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.ViewState;

public class NotificationAdapter extends RecyclerView.Adapter {

    private ArrayList<ViewState> notifications;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createNotificationHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // There is one view type, so every holder comes from createNotificationHolder and the cast
        // holds.
        bindNotification((NotificationViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public NotificationAdapter(Context context, ArrayList<ViewState> notifications) {
        this.notifications = notifications;
        this.context = context;
    }

    public NotificationViewHolder createNotificationHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Both listeners capture position as final. After a delete, notifyDataSetChanged rebinds every
     * row, which installs new listeners with the shifted positions.
     */
    public void bindNotification(NotificationViewHolder holder, final int position) {
        holder.titleText.setText(notifications.get(position).getTitle());
        holder.dateText.setText(notifications.get(position).getUpdatedAt());
        // Read notifications get the downloaded-list card color; unread ones get the placeholder
        // card color.
        if(notifications.get(position).isRead()){
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.themeDownloadedList));
        }else{
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.themePlaceHolderBackgroundCardColor));
        }
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context != null) {
                    // Bounds and null checks catch a position made stale by list changes. A failed
                    // check shows a toast instead of opening the screen.
                    if(notifications != null && notifications.size() > position && notifications.get(position) != null) {
                        Intent intent = new Intent(context, DailyUpdateFullDesActivity.class);
                        // The detail screen gets the notification id under "id" and its category
                        // id under "cat_id".
                        intent.putExtra("id", notifications.get(position).getId());
                        intent.putExtra("cat_id", notifications.get(position).getCatId());
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context, "Error, please try others.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // This listener only calls confirmDelete, so every delete goes through the dialog first.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(position);

            }
        });

    }


    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, dateText;
        private RelativeLayout deleteLayout;
        private LinearLayout titleLayout;
        private CardView cardView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_notification_tittle);
            dateText = itemView.findViewById(R.id.notification_update_at);
            deleteLayout = itemView.findViewById(R.id.rl_delete);
            titleLayout = itemView.findViewById(R.id.ll_title);
            cardView = itemView.findViewById(R.id.cardview1);
        }
    }
    /**
     * Builds a confirmation dialog with DialogTheme. Only OK deletes; Cancel just dismisses.
     */
    private void confirmDelete(final int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder (context,R.style.DialogTheme);
        alertDialog.setTitle("Are you Sure");
        alertDialog.setMessage("Do you to want delete it ?");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                final NcertDatabaseHelper databaseHelper = MyApplication.getInstance().getRepository();
                // The delete and the list update both run inside the Callable handed to the
                // repository's runInTransaction.
                databaseHelper.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        return removeNotification();
                    }

                    public Void removeNotification(){
                        // The row is removed and the view refreshed only when the database reports
                        // success. A failed delete leaves the list unchanged.
                        boolean success = databaseHelper.deleteNotificationItem(notifications.get(pos).getId());
                        if(success){
                            // For example, removing position 1 of three items leaves two, and the
                            // old third item moves to position 1.
                            notifications.remove(pos);
                            notifyDataSetChanged();
                        }
                        return null;
                    }
                });
                // The dialog is dismissed after runInTransaction returns.
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show ();
    }


}
