/*
 * Plain holder for one player's result: name, score, character count and wrong count. The fields
 * are public boxed values that stay null until set, with getters and setters that carry an o
 * prefix.
 */
package com.garnevan.fasttyping;

public class OnlineDatabase {
    public Integer Chars;
    public String Name;
    public Integer Score;
    public Integer Wrong;

    public Integer ogetChars() {
        return Chars;
    }

    public String ogetName() {
        return Name;
    }

    public Integer ogetScore() {
        return Score;
    }

    public Integer ogetWrong() {
        return Wrong;
    }

    public void osetChars(Integer n) {
        Chars=n;
    }

    public void osetName(String n) {
        Name=n;
    }

    public void osetScore(Integer n) {
        Score=n;
    }

    public void osetWrong(Integer n) {
        Wrong=n;
    }
}
