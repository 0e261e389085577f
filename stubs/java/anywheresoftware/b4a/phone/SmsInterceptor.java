// Stand-in for the B4A library Phone's SmsInterceptor: listens for incoming SMS messages and raises
// <event>_messagereceived(from, body) for each sender's message.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class SmsInterceptor {
    private Context context;
    private BroadcastReceiver receiver;

    /** Starts listening with the given receiver priority; the parts of a long message are joined. */
    public void Initialize2(String eventName, final BA ba, int priority) {
        StopListening();
        final String event = eventName.toLowerCase(BA.cul) + "_messagereceived";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (parts == null)
                    return;
                LinkedHashMap<String, StringBuilder> bySender = new LinkedHashMap<>();
                for (SmsMessage m : parts)
                    if (m != null)
                        bySender.computeIfAbsent(String.valueOf(m.getOriginatingAddress()), k -> new StringBuilder())
                                .append(m.getMessageBody());
                for (Map.Entry<String, StringBuilder> e : bySender.entrySet())
                    try {
                        ba.raiseEvent(SmsInterceptor.this, event, e.getKey(), e.getValue().toString());
                    } catch (BA.HandledError ignored) {
                        // Application_Error took care of it
                    }
            }
        };
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        filter.setPriority(priority);
        context = BA.applicationContext != null ? BA.applicationContext : ba.context;
        if (Build.VERSION.SDK_INT >= 33)
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
    }

    public void StopListening() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
