/* Stand-in for ksoap2-android's SoapSerializationEnvelope: holds the outgoing call and, after
   HttpTransportSE.call, the response value. */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object request) {
        bodyOut = request;
    }

    public Object getResponse() {
        return bodyIn;
    }
}
