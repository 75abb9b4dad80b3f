/*
 * Routes messages for one MTGMediaView: what 1 calls access$4800 on it, and what 3 passes its View
 * payload to access$5000, then calls access$5300 only when that returns true.
 */
package com.mintegral.msdk.nativex.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MTGMediaViewHandler extends Handler {
   final MTGMediaView mediaView;

   MTGMediaViewHandler(MTGMediaView mediaView) {
      this.mediaView = mediaView;
   }

   /**
    * Null messages are skipped, and exceptions from the calls are printed, not propagated.
    */
   public final void handleMessage(Message msg) {
      if(msg != null) {
         try {
            switch(msg.what) {
            case 1:
               MTGMediaView.access$4800(this.mediaView);
               return;
            // What 2 and unknown codes do nothing.
            case 2:
            default:
               break;
            case 3:
               Object obj = msg.obj;
               // Payloads that are not a View are dropped.
               if(obj != null && obj instanceof View) {
                  View v = (View)obj;
                  if(MTGMediaView.access$5000(this.mediaView, v)) {
                     MTGMediaView.access$5300(this.mediaView);
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
