/*
 * Holds one product's details parsed from the JSON string it is built from; missing keys become
 * empty strings through optString, and text that is not JSON makes the constructor throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails
{
	String json;

	String productId;
	String type;
	String price;
	String title;
	String description;

	public SkuDetails(String itemType, String json) throws JSONException
	{
		source = itemType;
		this.json = json;
		JSONObject jo = new JSONObject(this.json);
		productId = jo.optString("productId");
		type = jo.optString("type");
		price = jo.optString("price");
		title = jo.optString("title");
		description = jo.optString("description");
	}

	@Override
	public final String toString()
	{
		return "SkuDetails:" + json;
	}
	
	String source;
}
