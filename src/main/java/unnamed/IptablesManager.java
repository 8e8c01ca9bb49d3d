/*
 * Reads the kernel socket tables for TCP and UDP over IPv6 and IPv4 by running cat on files under
 * procNetDir. For each row it parses the remote address, remote port and owning uid, then stores
 * rows from untrusted uids through RuleStore. The constructor finds this app's pid and makes sure
 * the iptable table exists before any scan. All four scans share the mProcess, mReader and line
 * fields, and each scan refills a single ConnectionEntry object for every row it parses.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public final class IptablesManager {
	
	Process mProcess = null;
	BufferedReader mReader = null;
	Context context;
	String line ="";
	/**
	 * Stays -1 when no running process has this app's package name.
	 */
	int own_pid;
	RuleStore mDb;
	/** Folder of the kernel's socket tables; a test points it at files it writes. */
	public static String procNetDir = "/proc/net/";

	public IptablesManager(Context context){
		this.context = context;
		this.own_pid = findOwnPid();
		mDb = RuleStore.getInstance(context);
		mDb.addTable("iptable");
	}
	
	public final void scanConnections() {
		
		scanProcNetV6("tcp6");
		scanProcNetV6("udp6");
		scanProcNet("udp");
		scanProcNet("tcp");
	}
	
	/**
	 * Walks the running processes and records the pid of any whose name equals the package name,
	 * so the last match wins.
	 */
	private int findOwnPid(){
	    String myPackageName = context.getPackageName();
	    int pid = -1;
	    ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningAppProcessInfo next : activityManager.getRunningAppProcesses()) {
	        if(next.processName.equals(myPackageName)){
	        	pid = next.pid;
	        }
	    }
	    
	    return pid;
	}
	
	private void scanProcNet(String protocol){
		int i=0;
		ConnectionEntry entry = new ConnectionEntry();

		try{
			mProcess = Runtime.getRuntime().exec("cat "+procNetDir+protocol);
		} catch (IOException e) {
			BmsUtils.logTagged("E", e.getMessage());
			e.printStackTrace();
		}

		if (mProcess != null) {
			// The output is read line by line with a buffer of 40056 chars.
			mReader = new BufferedReader(new InputStreamReader(mProcess.getInputStream()),8*5007);

			try {
				while ((line = mReader.readLine()) != null) {
					

					if(i==0 || line.length() == 0) {
						i++;
						continue;
					}

					int j=0;
					// Splitting on both colons and spaces puts the slot number at token 0, the
					// local address and port at 1–2, the remote address and port at 3–4, the state
					// at 5, and the uid at 11. For example, a remote field of "0100007F:0035"
					// gives 16777343 and port 53.
					StringTokenizer tokens = new StringTokenizer(line,": " );
					while (tokens.hasMoreTokens()) {
						if (j == 1) {
							String localIp = tokens.nextToken();
						}
						else if(j==2) {
							String localPort = tokens.nextToken();
						}
						else if(j==3) {
							entry.ipAddress = NetworkUtils.parseHex(tokens.nextToken());
						}
						else if(j==4) {
							entry.port = Integer.parseInt(tokens.nextToken(),16);
						}
						else if(j==5) {
							String state = tokens.nextToken();
						}
						else if(j==11) {
							int uid = Integer.parseInt(tokens.nextToken(),10);
							entry.uid = uid;
						}
						else {
							String temp = tokens.nextToken();
						}
						j++;
					}
					// Rows from root, this app, the listed packages and system apps are never
					// stored; isTrustedUid decides this.
					if (!NetworkUtils.isTrustedUid(context, entry.uid)) {
						RuleStore.addEntry(entry);
					}
					i++;
				}
			} catch (IOException e) {
				BmsUtils.logTagged("E", e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	private void scanProcNetV6(String protocol){
		int i=0;
		ConnectionEntry entry = new ConnectionEntry();
		try{
			mProcess = Runtime.getRuntime().exec("cat "+procNetDir+protocol);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (mProcess != null) {
			mReader = new BufferedReader(new InputStreamReader(mProcess.getInputStream()),8*5007);
			try {
				while (true) {
					line = mReader.readLine();
					// Each raw line goes to the log before the end check, so the final null is
					// logged too.
					BmsUtils.logTagged("OUT", line);
					if (line == null) {
						break;
					}
					if(i==0 || line.length() == 0) {
						i++;
						continue;
					}

					int j = 0;
					StringTokenizer tokens = new StringTokenizer(line,": " );
					while (tokens.hasMoreTokens()) {
						if (j == 1) { 
							String localIp = tokens.nextToken();  
						}
						else if(j==2) {
							String localPort = tokens.nextToken();
						}
						else if(j==3) {
							// The IPv6 remote address has 32 hex digits, and substring(24) keeps
							// the last 32-bit word. For an IPv4-mapped address, that word is the
							// IPv4 address in the same layout as the IPv4 table.
							entry.ipAddress = NetworkUtils.parseHex(tokens.nextToken().substring(24));
						}
						else if(j==4) {
							entry.port = Integer.parseInt(tokens.nextToken(),16);
						}
						else if(j==5) {
							String state = tokens.nextToken();
						}
						else if(j==11) {
							int uid = Integer.parseInt(tokens.nextToken(),10);
							entry.uid = uid;
						}
						else {
							String temp = tokens.nextToken();
						}
						j++;
					}
					if (!NetworkUtils.isTrustedUid(context, entry.uid)) {
						RuleStore.addEntry(entry);
					}
					i++;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
