// Stand-in for Spigot's PlayerInventory: the 36 main slots, stacks of up to 64.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
    private static final int MAX_STACK = 64;
    /**
     * Only the 36 main slots exist, so getItem above 35 throws and getContents has 36 entries;
     * Spigot's player inventory also holds armour and off-hand slots.
     */
    private final ItemStack[] slots = new ItemStack[36];

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].amount;
            // First top up the similar stacks, then fill empty slots.
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (items[i].isSimilar(slots[slot]) && slots[slot].amount < MAX_STACK) {
                    int moved = Math.min(amount, MAX_STACK - slots[slot].amount);
                    slots[slot].amount += moved;
                    amount -= moved;
                }
            }
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = new ItemStack(items[i], Math.min(amount, MAX_STACK));
                    amount -= slots[slot].amount;
                }
            }
            if (amount > 0) {
                leftOver.put(i, new ItemStack(items[i], amount));
            }
        }
        return leftOver;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].amount;
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                if (items[i].isSimilar(slots[slot])) {
                    int moved = Math.min(amount, slots[slot].amount);
                    slots[slot].amount -= moved;
                    amount -= moved;
                    if (slots[slot].amount == 0) {
                        slots[slot] = null;
                    }
                }
            }
            if (amount > 0) {
                leftOver.put(i, new ItemStack(items[i], amount));
            }
        }
        return leftOver;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : slots) {
            if (item.isSimilar(stack)) {
                found += stack.amount;
            }
        }
        return found >= amount;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }
}
