// Stand-in for CircleDialog (com.mylhyl.circledialog; not served by any registry): text settings, only passed around by ConfigText.
package com.mylhyl.circledialog.params;

public class TextParams {
}
