package dortadex.islamicclock;

/**
 * One particle of the wallpaper: where it starts, how it moves and which side it comes from.
 */
class Particle {
    int x, y, dx, dy;
    boolean explicit;
    int side;

    void spawn(int x, int y, int dx, int dy, boolean explicit) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.explicit = explicit;
    }
}
