// Stand-in for Spigot's ItemStack: a type, an amount and a meta; similar stacks differ in amount only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();
    int amount;

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    ItemStack(ItemStack similar, int amount) {
        this.type = similar.type;
        this.meta = similar.meta;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public ItemMeta getItemMeta() {
        // An AIR stack gets a meta here too, where Spigot answers null.
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }
}
