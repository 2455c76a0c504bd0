/*
 * Immutable record of one achievement as three Android resource IDs: string IDs for its name and
 * description and a drawable ID for its icon, which the list adapter resolves when it draws each
 * row.
 */
package velnerix.boxygames.ca.droidworldwar;

public class Achievement {
    private final int achievementname;

    private final int achievementdescription;
    private final int imageResource;

    public Achievement(int achievementname, int achievementdescription, int imageResource) {
        this.achievementname = achievementname;
        this.achievementdescription = achievementdescription;
        this.imageResource = imageResource;
    }

    public int getAchievementname() {
        return this.achievementname;
    }


    public int getAchievementdescription() {
        return this.achievementdescription;
    }

    public int getImageResource() {
        return this.imageResource;
    }

}
