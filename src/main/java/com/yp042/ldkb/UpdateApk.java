/*
 * Downloads a file from a URL into external storage, or into app-private storage when none is
 * mounted, while a progress dialog that cannot be cancelled is shown, then opens the file as an
 * Android package for installation. DownLoadApk puts the URL, path and dialog in static fields
 * that the background thread reads, so a second call during a download overwrites them. The dialog
 * is dismissed on the UI thread once the download thread finishes, whether or not an exception was
 * caught.
 */
package com.yp042.ldkb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateApk {
	private static ProgressDialog m_pDialog = null;
	private static String m_Url = "";
	private static String m_FileName = "";
	private static File m_File = null;

	public static void DownLoadApk(String urlDownload) {
		m_Url = urlDownload;

		String dirName;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dirName = Environment.getExternalStorageDirectory()
					+ "/ArcadeRaidenDownload/";
		} else {
			dirName = ArcadeRaiden.getInstance().getFilesDir().getPath()
					+ "/";
		}

		File f = new File(dirName);
		if (!f.exists()) {
			f.mkdirs();
		}

		// The name is the text after the last slash, so ".../game.apk" gives "game.apk"; an
		// existing file of that name is deleted first.
		String newFileName = urlDownload.substring(
				urlDownload.lastIndexOf("/") + 1, urlDownload.length());
		newFileName = dirName + newFileName;
		File file = new File(newFileName);
		m_File = file;
		m_FileName = newFileName;

		if (file.exists()) {
			file.delete();
		}

		m_pDialog = new ProgressDialog(ArcadeRaiden.getInstance());
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_pDialog.setTitle("游戏更新");
		m_pDialog.setMessage("下载进度");
		m_pDialog.setIndeterminate(false);
		m_pDialog.setCancelable(false);
		m_pDialog.show();

		new Thread() {
			@Override
			public void run() {
				InputStream is = null;
				OutputStream os = null;
				try {
					URL url = new URL(m_Url);
					URLConnection con = url.openConnection();
					int contentLength = con.getContentLength();
					m_pDialog.setMax(contentLength);					

					is = con.getInputStream();
					// Reads in 1024-byte chunks; contentL counts the bytes written so far and
					// drives the progress bar against the reported content length.
					byte[] bs = new byte[1024];
					int len;
					int contentL = 0;
					os = new FileOutputStream(m_FileName);
					while ((len = is.read(bs)) != -1) {
						os.write(bs, 0, len);
						// contentLength counts down to the bytes still expected and is only
						// printed.
						contentLength -= len;
						System.out.println("len  ======   "
								+ String.valueOf(contentLength) + "????");
						contentL += len;
						m_pDialog.setProgress(contentL);
					}
					// The installer is launched only when the read loop ends without an exception.
					UpdateApk.openFile(UpdateApk.m_File);
					os.close();
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						if (os != null) os.close();
						if (is != null) is.close();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				ArcadeRaiden.getInstance().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						m_pDialog.hide();
						m_pDialog.dismiss();
					}
				});
			}
		}.start();
	}

	private static void openFile(File file) {
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		// NEW_TASK lets the activity start from a non-activity call path, and the MIME type marks
		// the file as a package for the system installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		ArcadeRaiden.getInstance().startActivity(intent);
	}
}
