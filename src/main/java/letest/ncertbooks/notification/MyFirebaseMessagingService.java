package letest.ncertbooks.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.j;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.ai;

import karnataka.board.textbooks.R;

import letest.ncertbooks.HomeDashboard;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void a(ai remoteMessage) {
    Log.d("MyFirebaseMsgService", "From: " + remoteMessage.a());

    // Check if message contains a data payload.
    if (remoteMessage.b().size() > 0) {
      Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.b());
    }

    // Check if message contains a notification payload.
    if (remoteMessage.c() != null) {
      Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.c().a());

      sendNotification(remoteMessage);

    }
  }

  @Override
  public void b(String token) {
    super.b(token);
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
  private void sendNotification(ai remoteMessage) {
    Intent intent = null;
    if (remoteMessage!=null&&remoteMessage.b()!=null){
      intent = new Intent(this, HomeDashboard.class);

    }
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
        PendingIntent.FLAG_ONE_SHOT);

    Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    j.e notificationBuilder =
        new j.e(this)
            .a(R.mipmap.ic_launcher)
            .a(BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher))
            .a((CharSequence) getResources().getString(R.string.app_name))
            .b((CharSequence) remoteMessage.c().a())
            .c(true)
            .a(defaultSoundUri)
            .a(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    notificationManager.notify(0 /* ID of notification */, notificationBuilder.b());
  }
}
