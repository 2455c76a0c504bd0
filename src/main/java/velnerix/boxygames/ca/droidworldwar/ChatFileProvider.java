package velnerix.boxygames.ca.droidworldwar;

import android.support.v4.content.FileProvider;

/**
 * FileProvider for CountryChat's camera pictures (authority ...droidworldwar.provider). A FileProvider
 * serves one authority, and CameraFilePermission's ...droidworldwar.fileprovider has the other.
 */
public class ChatFileProvider extends FileProvider {
}
