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

import home.HomeItemClickedEvent;
import home.HomeItemType;

import uc.d_2;

/**
 * Maps an integer action code to an event posted on the shared event bus.
 */
public final class MenuClickListener implements View.OnClickListener {
  public final int actionType;

  public MenuClickListener(int actionType) {
    this.actionType = actionType;
  }

  // Each action posts its event on the shared event bus
  @Override
  public void onClick(View v) {
    // Codes 6 and above are tracked before posting; 0 to 5 post without tracking.
    switch (actionType) {
      case 0:
        d_2.b().e(new MailClickEvent());
        return;
      case 1:
        d_2.b().e(new PhoneClickEvent());
        return;
      case 2:
        d_2.b().e(new HomeItemClickedEvent(HomeItemType.MENU));
        return;
      case 3:
        d_2.b().e(new HomeItemClickedEvent(HomeItemType.SOURCES));
        return;
      case 4:
        d_2.b().e(new SettingsEvent());
        return;
      case 5:
        d_2.b().e(new ContactEvent());
        return;
      case 6:
        AppUtils.trackAction("Rate");
        d_2.b().e(new RateEvent());
        return;
      case 7:
        AppUtils.trackAction("Share");
        d_2.b().e(new ShareEvent());
        return;
      case 8:
        AppUtils.trackAction("Facebook");
        d_2.b().e(new FacebookEvent());
        return;
      case 9:
        AppUtils.trackAction("Twitter");
        d_2.b().e(new TwitterEvent());
        return;
      case 10:
        AppUtils.trackAction("Copyright");
        d_2.b().e(new CopyrightEvent());
        return;
      case 11:
        AppUtils.trackAction("Disclaimer");
        d_2.b().e(new DisclaimerEvent());
        return;
      // Any code above 11, including unexpected ones, falls through to the privacy action.
      default:
        AppUtils.trackAction("Privacy");
        d_2.b().e(new PrivacyEvent());
    }
  }
}
