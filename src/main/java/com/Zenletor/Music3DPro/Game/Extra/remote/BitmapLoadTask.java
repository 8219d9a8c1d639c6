/*
 * Downloads an image and a one-line text off the UI thread, then records whether both arrived and
 * notifies a callback. The caller executes it with two URLs. After onPostExecute has run, loaded,
 * getBitmap and getText expose the result, and callback.onClosed fires in every case, success or
 * not.
 */
package com.Zenletor.Music3DPro.Game.Extra.remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BitmapLoadTask extends AsyncTask<String, Void, Void>{
	
    private Bitmap bitmap = null;
	private String text = "";
    public AdCallback callback = new AdCallback(); 
    
	/**
	 * Set only in onPostExecute, and only when a bitmap decoded and the text line is non-empty.
	 */
	public boolean loaded = false;  
	  
	@Override  
    protected void onPreExecute() {
		super.onPreExecute();
    }	
	
    // strings[0] is the image URL, strings[1] the URL of a text whose first line is read
    @Override  
    protected Void doInBackground(String...strings) {  
        try {  
            InputStream in = new java.net.URL(strings[0]).openStream();  
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));  
            in.close();
            
            InputStream is = new java.net.URL(strings[1]).openStream();
            BufferedReader dis = new BufferedReader(new InputStreamReader(is));
            // readLine returns null for an empty response, and onPostExecute treats that as a
            // failure.
            text  = dis.readLine();
            dis.close();
        } catch (Exception e) {  
        }  
          
        return null;  
    }
    
    @Override  
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      if(bitmap != null && text != null && !text.equalsIgnoreCase(""))
      {
    	  loaded = true;
      }
      callback.onClosed();
    }

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getText() {
		return text;
	}  
  
}
