/*
 * Volley request that sends collected parameters as a gzip-compressed JSON body with HMAC-SHA256
 * signature headers, and hands the decoded reply text to a listener. Callers add parameters with
 * addPostParameter or addPostHashTable before the request is sent. When Volley sends it,
 * getHeaders signs the method and the last URL path segment with the current date, and getBody
 * builds the JSON text in getPostData and gzips it. parseNetworkResponse gunzips or
 * charset-decodes the reply into a String, which deliverResponse passes to the listener.
 */
package com.draviza.ca_analytics.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draviza.ca_analytics.logger.LogManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import org.tomitribe.auth.signatures.Signature;
import org.tomitribe.auth.signatures.Signer;

public class StringRequest extends Request {

	private final String TAG = "info_Http";

	/**
	 * The date and signature computed in createSecurityHeaders are sent under these header names.
	 */
	private final String KEY_DATE = "Date";
	private Response.Listener listener ;
    /**
     * Both stores are created on first insert. Hashtable rejects null keys and null values with a
     * NullPointerException.
     */
    private Hashtable<String,Object> returnValuesStore = null;
    private Hashtable<Object,Object> postParamsStore = null;
    private RequestMethod requestMethod;
    private String contentType = null;
    /**
     * createSecurityHeaders fills these fields and getHeaders reads them right after. If signing
     * throws, they keep their previous values, which start as null.
     */
    private String dateValue;
    private String signatureValue;

    private final String KEY_SECURE_KEY = "signature";

    /**
     * The numbers match Volley's Request.Method constants, so getValue can be passed straight to
     * the Request constructor.
     */
    public enum RequestMethod {
        GET(0),
        POST(1),
        PUT(2),
        DELETE(3);

        int value;

        RequestMethod(int value) {

            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


	/**
	 * The URL comes from NetworkConstants.uriSetup(api). The enum itself is kept so getHeaders can
	 * sign with its name.
	 */
	public StringRequest(RequestMethod method ,int api, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method.getValue(), NetworkConstants.uriSetup(api), errorListener);
        this.requestMethod = method;
		this.listener = listener ;

    }

    /**
     * Copies every entry into the post store, overwriting equal keys. A null table is ignored.
     */
    public void addPostHashTable(Hashtable<String,Object> postStore) {
        if (postStore == null) return;
        if (postParamsStore == null) postParamsStore = new Hashtable<Object, Object>();
        this.postParamsStore.putAll(postStore);
    }

    /**
     * Null values are skipped rather than stored, since Hashtable would throw; a null key still
     * throws.
     */
    public void addPostParameter(Object key , Object value)
    {
        if (value == null) return;
        if (postParamsStore == null) postParamsStore = new Hashtable<Object, Object>();
        postParamsStore.put(key , value);
    }


    /**
     * Attaches a value for later reading through getReturnValue. It is never sent with the
     * request.
     */
    public void addReturnValue(String key, Object returnObject) {
        if (returnValuesStore == null) returnValuesStore = new Hashtable<>();
        returnValuesStore.put(key, returnObject);
    }

    public void createSecurityHeaders(String requestMethod, String relativeUrl) {
		Date date = new Date();
		// Locale.US keeps the day and month names in English. The zone is the device's default
		// time zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		String dateStr = simpleDateFormat.format(date);
		// The signature uses key id pda and HMAC-SHA256 and covers the (request-target)
		// pseudo-header, which is built from the method and path, plus the date header.
		final Signature signature = new Signature("pda",
				"hmac-sha256", null, "(request-target)", "date");

		final String secret = "secret";

		final Key key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");

		final Signer signer = new Signer(key, signature);
		final Map<String, String> headers = new HashMap();
		headers.put("Date", dateStr);
		try {
			// The headers map holds only Date, and it must match the value sent later, so both
			// come from the same dateStr.
			final Signature sig = signer.sign(requestMethod, relativeUrl, headers);
			String sigStr = sig.toString();
			// The leading "Signature " text is removed so the header carries only the signature
			// parameters.
			sigStr = sigStr.replace("Signature ", "");

			// Store values
			dateValue = dateStr;
			signatureValue = sigStr;
            LogManager.getInstance().log(TAG, "Method name : " + relativeUrl+" Date "+dateValue+"Security "+signatureValue,
                    LogManager.LogLevel.DEBUG, LogManager.LogTo.ALL );

		} catch (Exception e) {

            // Signing failures are logged, not thrown, so getHeaders then sends whatever dateValue
            // and signatureValue held before.
            LogManager.getInstance().log(TAG, "Exception while creating security : Method name : " + relativeUrl+" Date "+dateValue+"Security "+signatureValue,
                    LogManager.LogLevel.ERROR, LogManager.LogTo.ALL );
        }
	}   

	
    @Override
	protected void deliverResponse(Object response) {
		// The response is the String built by parseNetworkResponse.
		listener.onResponse(response);
	}

    /**
     * The JSON text is built once for the log and again for the body. The body is gzipped to match
     * the Content-Encoding header set in getHeaders, so with no parameters it is the gzip of an
     * empty string.
     */
    public byte[] getBody() throws AuthFailureError {
        try
        {
            LogManager.getInstance().safeLog("VolleyNetworkRequest" , "Request Data : " ,getPostData() , LogManager.LogLevel.INFO , LogManager.LogTo.LOCAL);
            return gzip(getPostData().getBytes());
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }
        return super.getBody();
    }

    public String getBodyContentType()
    {
       return "application/json; charset=utf-8";
    }


    /**
     * This stays null until getPostData runs with a non-null store, which sets it as a side
     * effect.
     */
    public String getContentType() {
       return contentType;
    }


    @Override
    public Map getHeaders() throws AuthFailureError {
        String url = getUrl().toString();
        String[] arr1 = url.split("/");
        String method = arr1[arr1.length-1];
        // This runs on every call so the date and signature are fresh. It must come before the
        // reads of dateValue and signatureValue below.
        createSecurityHeaders(requestMethod.name(), "/"+method);

        HashMap newHeader = new HashMap();
        newHeader.put("Content-Type", "application/json");
        newHeader.put("Accept-Encoding", "gzip");
        newHeader.put("Content-Encoding", "gzip");
        newHeader.put(KEY_DATE, dateValue);
        newHeader.put(KEY_SECURE_KEY, signatureValue);
        return newHeader;
    }


    /**
     * Builds the JSON by hand in Hashtable enumeration order, not insertion order. Without a store
     * the result is "", and an empty store gives "{}".
     */
    public String getPostData() throws UnsupportedEncodingException {
        if(postParamsStore==null) return "";
        StringBuilder postParameters = new StringBuilder();
        Enumeration<Object> keys = postParamsStore.keys();
        contentType = "application/json";
        Object key;
        Object value;
        postParameters.append("{");
        while(keys.hasMoreElements())
        {
            key = keys.nextElement();
            value = postParamsStore.get(key);
            // "stats", "height" and "width" are written without quotes
            if("stats".equals(key))
            {
                // Values for these keys are inserted raw, so they must already be valid JSON text
                // such as 480. For example, height 480 and name x give {"height":480,"name":"x"},
                // in either order.
                postParameters.append("\"").append(key).append("\":").append(value);
            }
            else if("height".equals(key)||"width".equals(key))
                postParameters.append("\"").append(key).append("\":").append(value);
            else
                postParameters.append("\"").append(key).append("\":").append(JSONObject.quote(String.valueOf(value)));
            // Commas go only between pairs, so no trailing comma appears.
            if(keys.hasMoreElements())
                postParameters.append(',');
        }
        postParameters.append("}");
        return(postParameters.toString());

    }

    public Object getReturnValue(String key) {
        if (returnValuesStore == null) return null;
        return returnValuesStore.get(key);}


    /**
     * The whole array is compressed in memory. Closing the stream before toByteArray writes the
     * gzip trailer, and the close in finally repeats it on the success path. Failures are rethrown
     * as an unchecked WebbException.
     */
    public byte[] gzip(byte[] data) {
        GZIPOutputStream gzipOut = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(bos);
            gzipOut.write(data);
            gzipOut.flush();
            gzipOut.close();
            return bos.toByteArray();
        } catch (Exception ex) {
            throw new WebbException(ex);
        } finally {
            if (gzipOut != null) try {
                gzipOut.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String parsedData = null;
        // Only this header decides whether to decompress: "gzip" and the literal "binary/octet
        // stream" both take the gunzip path.
        String strGZip = response.headers.get("Content-Encoding");
        try {
            if("gzip".equals(strGZip) || "binary/octet stream".equals(strGZip))
            {
                // Lines are joined without separators, so line breaks in the body are lost. The
                // reader uses the platform default charset.
                GZIPInputStream gStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                InputStreamReader reader = new InputStreamReader(gStream);
                BufferedReader in = new BufferedReader(reader);
                parsedData = "";
                String read;
                while((read=in.readLine()) != null) {
                    parsedData+=read;
                }
                reader.close();
                in.close();
                gStream.close();
            }
            else
            {
                // Uncompressed bodies use the charset from Content-Type and fall back to UTF-8.
                parsedData = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            }
        } catch (IOException e) {
            // Any read or gzip format error becomes a Volley ParseError instead of a success.
            return Response.error(new ParseError(e));
        }
        return Response.success(parsedData, HttpHeaderParser.parseCacheHeaders(response));
    }



}
