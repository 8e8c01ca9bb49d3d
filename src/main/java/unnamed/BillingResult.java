/*
 * Holds a billing response code and a readable message. A blank message is replaced by
 * BillingHelper's description of the code; otherwise that description is appended in parentheses.
 * Only code 0 counts as success.
 */
package unnamed;

public final class BillingResult {
  String message;

  int responseCode;

  public BillingResult(int responseCode, String message) {
    this.responseCode = responseCode;
    if (message == null || message.trim().length() == 0) {
      this.message = BillingHelper.getResponseDescription(this.responseCode);
    } else {
      this.message = message + " (response: " + BillingHelper.getResponseDescription(responseCode) + ")";
    }
  }

  public final boolean isSuccess() {
    return responseCode == 0;
  }

  public final boolean isFailure() {
    return isSuccess() == false;
  }

  public final String toString() {
    return "IabResult: " + message;
  }
}
