/*
 * Startup gate that asks for camera and storage permissions before opening SignupSigninActivity.
 * onCreate first builds an image picker intent and a camera capture intent. It then moves straight
 * on when all three permissions are already held, or requests all three under code 1000. The
 * permission callback moves on for that code whatever the user answered and finishes this activity
 * so it is left behind.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

public class CameraFilePermission extends AppCompatActivity {

	public final int REQ_CD_FILEPICKER = 101;
	public final int REQ_CD_CAMERA = 102;
	
	private Intent signupIntent = new Intent();
	private Intent filepicker = new Intent(Intent.ACTION_GET_CONTENT);
	private File _file_camera;
	private Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.filepermission);
		initialize(_savedInstanceState);
		// Passing 0 for both animations shows this screen with no transition.
		overridePendingTransition(0, 0);
		// Only when all three are granted is the request skipped.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
				signupIntent.setClass(getApplicationContext(), SignupSigninActivity.class);
				// CLEAR_TOP removes any activities that sit above an existing SignupSigninActivity
				// in the task.
				signupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(signupIntent);
				finish();
				initializeLogic();
			}
			else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			}
		}
		else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(final int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// _grantResults is never read, so a denial still leads to the signup screen.
		if (_requestCode == 1000) {
			signupIntent.setClass(getApplicationContext(), SignupSigninActivity.class);
			signupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(signupIntent);
			finish();
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		filepicker.setType("image/*");
		filepicker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		// The camera intent is pointed at this new file so that a captured photo is written there.
		_file_camera = FileUtil.createNewPictureFile(getApplicationContext());
		try {
		android.net.Uri _uri;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { 
			_uri = FileProvider.getUriForFile(getApplicationContext(), "velnerix.boxygames.ca.droidworldwar" + ".fileprovider", _file_camera);
		} else { 
			_uri = Uri.fromFile(_file_camera); 
		}
		camera.putExtra(MediaStore.EXTRA_OUTPUT, _uri);
		camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);			
		} catch (Exception _e) { }
	}
	
	private void initializeLogic() {
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
}
