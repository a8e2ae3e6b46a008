/*
 * Receives Firebase Cloud Messaging pushes and turns those that carry a notification payload into
 * a system notification that opens HomeDashboard. Messages with only a data payload are logged and
 * nothing is shown. onMessageReceived logs the sender and payloads, then hands the whole
 * RemoteMessage to sendNotification, which uses the notification body as the text and the app name
 * as the title. Refreshed registration tokens arrive in onNewToken and are passed on to
 * handleToken.
 */
package letest.ncertbooks.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import karnataka.board.textbooks.R;

import letest.ncertbooks.HomeDashboard;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
    }

    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

      // Only reached when getNotification() is non-null, which sendNotification relies on when it
      // reads the body for the content text.
      sendNotification(remoteMessage);

    }
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    handleToken(token);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d("MyFirebaseMsgService", "onCreate: ");
  }

  private void handleToken(String token) {

  }

  /**
   * Create and show a simple notification containing the received FCM message.
   *
   * @param remoteMessage FCM message body received.
   */
  private void sendNotification(RemoteMessage remoteMessage) {
    Intent intent = null;
    if (remoteMessage!=null&&remoteMessage.getData()!=null){
      intent = new Intent(this, HomeDashboard.class);

    }
    // REORDER_TO_FRONT brings an existing HomeDashboard instance to the top of its task instead of
    // stacking a second copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // FLAG_ONE_SHOT lets this pending intent fire only once, and FLAG_IMMUTABLE keeps whoever
    // fires it from altering the wrapped intent.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

    Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher))
            .setContentTitle(getResources().getString(R.string.app_name))
            .setContentText(remoteMessage.getNotification().getBody())
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Because the ID is always 0, each new message replaces the notification already on screen
    // rather than adding another one.
    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
  }
}
