/*
 * Adapter that answers spam-checker queries with the wrapped service, sending number checks to
 * CallBlocker and number-with-title checks to PreventionSettings.
 */
package unnamed;

import com.braverex.sms.CheckSpamBtalkService;

public final class SpamCheckAdapter extends SpamCheckerStub {
    private final CheckSpamBtalkService service;

	public SpamCheckAdapter(CheckSpamBtalkService service) {
        this.service = service;
    }

	@Override
	public final int queryKey(String number) {
		return CallBlocker.checkIncomingCall(service, number);
	}

	@Override
	public final int queryKeyValue(String number, String title) {
		return PreventionSettings.classifySms(service, number, title);
	}
}
