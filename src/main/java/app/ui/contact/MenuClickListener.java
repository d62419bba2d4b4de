/*
 * Turns an integer action code, fixed at construction, into one posted event per click. Codes 0 to
 * 3 post mail, phone and the two home-item events without tracking. Codes 4 and 5 post settings
 * and contact events. Codes 6 to 11 first call AppUtils.trackAction with a label and then post the
 * matching event. Any other code, including negatives and anything above 11, falls to the default
 * branch and is tracked and posted as Privacy.
 */
package app.ui.contact;

import android.view.View;

import app.core.AppUtils;

import events.ContactEvent;
import events.CopyrightEvent;
import events.DisclaimerEvent;
import events.FacebookEvent;
import events.PrivacyEvent;
import events.RateEvent;
import events.SettingsEvent;
import events.ShareEvent;
import events.TwitterEvent;

import events.HomeItemClickedEvent;
import home.HomeItemType;

import org.greenrobot.eventbus.EventBus;

public final class MenuClickListener implements View.OnClickListener {
  /**
   * Among the callers in this code, ContactViewHolder passes 0 and 1 and ContactAdapter's home
   * rows pass 2 and 3.
   */
  public final int actionType;

  public MenuClickListener(int actionType) {
    this.actionType = actionType;
  }

  // Each action posts its event on the shared event bus
  @Override
  public void onClick(View v) {
    // Each case returns, so a click never posts more than one event.
    switch (actionType) {
      case 0:
        EventBus.getDefault().post(new MailClickEvent());
        return;
      case 1:
        EventBus.getDefault().post(new PhoneClickEvent());
        return;
      case 2:
        EventBus.getDefault().post(new HomeItemClickedEvent(HomeItemType.MENU));
        return;
      case 3:
        EventBus.getDefault().post(new HomeItemClickedEvent(HomeItemType.SOURCES));
        return;
      case 4:
        EventBus.getDefault().post(new SettingsEvent());
        return;
      case 5:
        EventBus.getDefault().post(new ContactEvent());
        return;
      case 6:
        AppUtils.trackAction("Rate");
        EventBus.getDefault().post(new RateEvent());
        return;
      case 7:
        AppUtils.trackAction("Share");
        EventBus.getDefault().post(new ShareEvent());
        return;
      case 8:
        AppUtils.trackAction("Facebook");
        EventBus.getDefault().post(new FacebookEvent());
        return;
      case 9:
        AppUtils.trackAction("Twitter");
        EventBus.getDefault().post(new TwitterEvent());
        return;
      case 10:
        AppUtils.trackAction("Copyright");
        EventBus.getDefault().post(new CopyrightEvent());
        return;
      case 11:
        AppUtils.trackAction("Disclaimer");
        EventBus.getDefault().post(new DisclaimerEvent());
        return;
      default:
        AppUtils.trackAction("Privacy");
        EventBus.getDefault().post(new PrivacyEvent());
    }
  }
}
