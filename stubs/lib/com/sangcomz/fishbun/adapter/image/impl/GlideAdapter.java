// Stand-in for the FishBun image picker library, which can't be had here: the image loader choice
// the app passes to FishBun; the system picker loads its own thumbnails.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
