package unnamed;

import com.braverex.sms.CheckSpamBtalkService;

/**
 * Forwards spam checks for numbers and messages to the service.
 */
public final class SpamCheckAdapter extends SpamChecker {
    private final CheckSpamBtalkService service;

	public SpamCheckAdapter(CheckSpamBtalkService service) {
        this.service = service;
    }

	@Override
	public final int checkNumber(String number) {
		return CallBlocker.checkIncomingCall(service, number);
	}

	@Override
	public final int checkMessage(String number, String title) {
		return SpamSettings.checkMessage(service, number, title);
	}
}
