/*
 * Sends one text message to every node in a list, on its own thread, once start is called. The
 * constructor stores the message, nodes and context, and run sends the message's bytes on the
 * "/nbsixroa" path to each node in turn.
 */
package com.seldavik.tictactoecaro;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

class  MessageSender extends Thread {
    Context context;
    private static final String TAG = "MessageSender";

    //constructor
    MessageSender(String m, List<Node> n, Context c) {
        message=m;
        nodes=n;
        context=c;
    }

    String message;
    List<Node> nodes;

    public void run() {
        try {
            // Encoded once with the platform default charset and reused for every node.
            byte[] bytes = message.getBytes();
            for (Node node : nodes) {
                //Send the message now
                String nname = node.getId();
                Task<Integer> sendMessageTask =
                        Wearable.getMessageClient(context)
                                .sendMessage(nname, "/nbsixroa", bytes);

                try {
                    // Blocks this thread until the send finishes, so the next node is sent to only
                    // after this one completes.
                    Tasks.await(sendMessageTask);
                    // The task is already complete here, so these listeners only log its outcome.
                    sendMessageTask.addOnSuccessListener(result -> {
                        Log.i("SSS", result.toString());
                    });
                    sendMessageTask.addOnFailureListener(error -> {
                        Log.i("SSS", error.toString());
                    });
                } catch (Exception exception) {
                    //Handle the exception
                    Log.e(TAG, "Exception thrown");
                }
            }
        } catch (Exception e) {
            // Reached if the message or node list is null, or if getting the message client fails,
            // which ends the loop.
            Log.e(TAG, e.getMessage());
        }
    }
}
