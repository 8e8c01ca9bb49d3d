/*
 * Callback for queryCloudScan's catalog search that sets AntivirusScanner.lastScanResult from the
 * first listing. A missing response or package name gives code 6 under the queried name. A
 * SEND_SMS grant on the device that differs from the listing's tags gives code 5 under the
 * listing's package name, and a match leaves the earlier result.
 */
package unnamed;

import android.content.Context;

import java.util.List;

final class SmsPermissionCheck implements ResponseCallback{
    final String packageName;

    final Context context;

    SmsPermissionCheck(String packageName, Context context){
        this.packageName=packageName;
        this.context=context;

    }

    @Override
    public final void onResult(Object result){
        final SearchResponse searchResponse = (SearchResponse) result;
        if(searchResponse==null){
            AntivirusScanner.lastScanResult=new ScanResult2(6,packageName);
            return ;
        }
        String packageName2=null;
        if(searchResponse.getFirstListing()!=null) packageName2 = searchResponse.getFirstListing().getPackageName();

        if(packageName2==null) {
            AntivirusScanner.lastScanResult=new ScanResult2(6,packageName);
            return ;
        }

        // The listing's tags are checked for the exact permission string.
        final List<String> permList = searchResponse.getFirstListing().options_.tags;
        final boolean hasSendSms2Permission = permList.contains("android.permission.SEND_SMS");
        // A mismatch between the installed app's SEND_SMS permission and the listed one
        boolean hazMalware=(!AntivirusScanner.hasSmsPermission(packageName,context) &&hasSendSms2Permission)
                ||(AntivirusScanner.hasSmsPermission(packageName,context)&&!hasSendSms2Permission);
        if(hazMalware)
            AntivirusScanner.lastScanResult=new ScanResult2(5,packageName2);
        return ;
    }
}
