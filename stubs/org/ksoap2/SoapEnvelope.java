/* Stand-in for ksoap2-android's SoapEnvelope (no registry serves ksoap2): the SOAP version constant
   and the request/response bodies that HttpTransportSE fills. */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
