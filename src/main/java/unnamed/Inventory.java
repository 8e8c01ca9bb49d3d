/*
 * Two maps keyed by SKU string, one of SkuDetails and one of Purchase. getPurchase returns null
 * for an absent SKU.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {
  Map<String, SkuDetails> skuDetails = new HashMap<>();

  Map<String, Purchase> purchases = new HashMap<>();

  Inventory() {
  }

  public final Purchase getPurchase(String paramString) {
    return purchases.get(paramString);
  }

  /**
   * Collects the SKUs of purchases whose itemType equals the argument; the order follows HashMap
   * iteration and is unspecified, and the list is empty when nothing matches.
   */
  final List<String> getAllOwnedSkus(String paramString) {
    ArrayList<String> arrayList = new ArrayList();
    for (Purchase purchase : purchases.values()) {
      if (purchase.itemType.equals(paramString))
        arrayList.add(purchase.sku);
    } 
    return arrayList;
  }
}
