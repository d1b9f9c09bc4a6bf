package com.garnevan.fasttyping;

/**
 * One row of the online ranking. RankingActivity passes Chars as score and Score as wpm.
 */
public class RankingModel {
    private int position;
    private String name;
    private int score;
    private int wpm;
    private int wrong;

    public RankingModel(int position, String name, int score, int wpm, int wrong) {
        this.position = position;
        this.name = name;
        this.score = score;
        this.wpm = wpm;
        this.wrong = wrong;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getWpm() {
        return wpm;
    }

    public int getWrong() {
        return wrong;
    }
}
