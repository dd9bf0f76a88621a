/*
 * Mutable holder for three ints, assigned together by set.
 */
package dortadex.islamicclock;

public class Triple
{
    int first, second, third;
    void set(int first, int second, int third)
    {
        this.first = first;
        this.second = second;
        this.third = third;

    }
}
